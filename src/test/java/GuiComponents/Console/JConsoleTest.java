/*
 * Drives a JConsole by calling its key handlers directly with built KeyEvents, with prompt "> "
 * and a listener that records each action command. The tests check that a command reaches both the
 * listeners and the input stream, that up and down walk the history, and that the prompt cannot be
 * edited.
 */
package GuiComponents.Console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class JConsoleTest
{
    private final JConsole console = new JConsole();
    private final List<String> commands = new ArrayList<>();

    public JConsoleTest()
    {
        console.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e) {
                commands.add( e.getActionCommand());
            }
        });
        console.setPrompt( "> ");
        console.initialize();
    }

    private KeyEvent key( int id, int code, char c)
    {
        return new KeyEvent( console.tpText, id, 0, 0, code, c);
    }

    private void enter( String command)
    {
        console.print( command);
        console.keyTyped( key( KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '\n'));
    }

    private void press( int code)
    {
        // A press carries no character; requiring the event to be consumed checks that the console
        // handled the key itself.
        KeyEvent e = key( KeyEvent.KEY_PRESSED, code, KeyEvent.CHAR_UNDEFINED);
        console.keyPressed( e);
        assertTrue( e.isConsumed());
    }

    @Test
    public void enteredCommandReachesListenersAndStream()
        throws Exception
    {
        InputStream in = console.getInputStream();
        enter( "ls -l");
        assertEquals( "ls -l\n", commands.get( 0));
        byte[] read = new byte[6];
        // Reads exactly the six bytes of "ls -l\n" one at a time: the stream gives the same text
        // the listener got, newline included.
        for( int i = 0; i < read.length; i++) read[i] = (byte) in.read();
        assertEquals( "ls -l\n", new String( read));
        assertEquals( "> ls -l\n> ", console.tpText.getText());
    }

    @Test
    public void upAndDownWalkTheHistory()
    {
        enter( "one");
        enter( "two");
        // The unsent "thr" is kept aside: with history one, two, the first up shows two, the
        // second one, the third stays on one, and two downs go back to two and then thr.
        console.print( "thr");
        press( KeyEvent.VK_UP);
        press( KeyEvent.VK_UP);
        press( KeyEvent.VK_UP);
        assertTrue( console.tpText.getText().endsWith( "> one"));
        press( KeyEvent.VK_DOWN);
        assertTrue( console.tpText.getText().endsWith( "> two"));
        press( KeyEvent.VK_DOWN);
        assertTrue( console.tpText.getText().endsWith( "> thr"));
        // An empty entry submits the restored "thr", so it is the third recorded command.
        enter( "");
        assertEquals( "thr\n", commands.get( 2));
    }

    @Test
    public void promptCannotBeEdited()
    {
        console.print( "abc");
        // startPos is where input begins, just after the prompt; Home, backspace there, a cut at 0
        // and a cut of a selection over the prompt must leave "> abc" as it was.
        press( KeyEvent.VK_HOME);
        assertEquals( console.startPos, console.tpText.getCaretPosition());
        press( KeyEvent.VK_BACK_SPACE);
        console.tpText.setCaretPosition( 0);
        console.tpText.cut();
        console.tpText.select( 0, 5);
        console.tpText.cut();
        press( KeyEvent.VK_BACK_SPACE);
        assertEquals( "> abc", console.tpText.getText());
    }
}
