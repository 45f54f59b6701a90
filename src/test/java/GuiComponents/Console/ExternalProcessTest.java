/*
 * Runs cat in an ExternalProcess window and checks that each entered line appears in the console
 * with cat's echo after it. It also checks that closing the window disposes it and lets the
 * process end.
 */
package GuiComponents.Console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ExternalProcessTest
{
    private void enter( JConsole console, String command)
    {
        console.print( command);
        // A KEY_TYPED newline submits the text printed before it; tpText is the console's text
        // pane.
        console.keyTyped( new KeyEvent( console.tpText, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
    }

    private void waitFor( JConsole console, String text)
        throws InterruptedException
    {
        // The echo comes from another process, so this polls up to 50 times at 100 ms, about five
        // seconds, before asserting.
        for( int i = 0; i < 50 && !console.tpText.getText().equals( text); i++) Thread.sleep( 100);
        assertEquals( text, console.tpText.getText());
    }

    @Test
    public void commandsEchoThroughCatAndCloseBoxEndsIt()
        throws Exception
    {
        ExternalProcess window = new ExternalProcess( "cat");
        enter( window.console, "hello");
        waitFor( window.console, "hello\nhello\n");
        // On the event thread, "again" is entered and "ty" is printed with no newline; the
        // expected text puts the echo of "again" before the unfinished "ty", which the later "ped"
        // completes to "typed".
        SwingUtilities.invokeAndWait( () -> {
            enter( window.console, "again");
            window.console.print( "ty");
        });
        waitFor( window.console, "hello\nhello\nagain\nagain\nty");
        enter( window.console, "ped");
        waitFor( window.console, "hello\nhello\nagain\nagain\ntyped\ntyped\n");
        window.dispatchEvent( new WindowEvent( window, WindowEvent.WINDOW_CLOSING));
        assertFalse( window.isDisplayable());
        assertTrue( window.process.waitFor( 5, TimeUnit.SECONDS));
    }
}
