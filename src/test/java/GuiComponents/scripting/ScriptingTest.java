/*
 * Runs the same tests for beanshell, javascript and jython. Each row gives a statement that adds
 * to the list, a block that adds three items only once closed, a line with a syntax error and the
 * lines for a completion check. Each test gets a new console, engine and interpreter, and types
 * lines into the console as key events.
 */
package GuiComponents.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GuiComponents.Console.JConsole;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JEditorPane;

import org.apache.bsf.BSFEngine;
import org.apache.bsf.BSFManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Each language as the example joins it: beans declared first, then the factory's engine,
 * completer and interpreter, with commands typed into the console.
 */
@RunWith(Parameterized.class)
public class ScriptingTest
{
    @Parameters(name = "{0}")
    public static List<Object[]> languages()
    {
        // Jython's block is closed by an empty line; beanshell declares a variable first and
        // completes "cou" to counter, while the others need no setup line and complete "li" to
        // list.
        return Arrays.asList( new Object[][] {
            { "beanshell", new BeanShellFactory(), "list.add(\"a\");", new String[] { "for (int i = 0; i < 3; i++) {", "if (i < 0) {", "} else {", "list.add(i);", "}", "}" }, "list.add(;",
                new String[] { "int counter = 1;", "cou", "counter" } },
            { "javascript", new JavaScriptFactory(), "list.add(\"a\");", new String[] { "for (var i = 0; i < 3; i++) {", "if (i < 0) {", "} else {", "list.add(i);", "}", "}" }, "list.add(;",
                new String[] { "", "li", "list" } },
            { "jython", new JythonFactory(), "list.add(\"a\")", new String[] { "for i in range(3):", "list.add(i)", "" }, "list.add(",
                new String[] { "", "li", "list" } },
        });
    }

    private final String add;
    private final String[] block;
    private final String syntaxError;
    private final String[] completion;
    private final List list = new ArrayList();
    private final JConsole console;
    private final JEditorPane text;

    public ScriptingTest( String language, ScriptFactory factory, String add, String[] block, String syntaxError, String[] completion)
        throws Exception
    {
        this.completion = completion;
        this.add = add;
        this.block = block;
        this.syntaxError = syntaxError;
        BSFManager manager = new BSFManager();
        console = factory.createConsole();
        SearchableObjectRegistry registry = new SearchableObjectRegistry();
        registry.register( "console", console);
        registry.register( "list", list);
        // listing shares list's prefix, so "li" matches two registered names.
        registry.register( "listing", console);
        // The beans are declared before createEngine, the order the example keeps for the
        // javascript engine.
        manager.declareBean( "console", console, JConsole.class);
        manager.declareBean( "list", list, List.class);
        BSFEngine engine = factory.createEngine( manager);
        factory.createInterpreter( engine, console, factory.createNameCompleter( engine, registry));
        // The console is a scroll pane whose view is the editor pane holding the text.
        text = (JEditorPane) console.getViewport().getView();
    }

    private void type( String line, char key)
    {
        console.print( line);
        console.keyTyped( new KeyEvent( text, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
    }

    private void enter( String line)
    {
        type( line, '\n');
    }

    @Test
    public void commandChangesBean()
    {
        enter( add);
        assertEquals( Arrays.asList( "a"), list);
    }

    @Test
    public void continuedLinesRunJoined()
    {
        // A trailing backslash continues the line: nothing runs until the next line, and the two
        // then run joined, giving "ab".
        enter( "list.add(\"a\" + \\");
        assertEquals( 0, list.size());
        enter( "\"b\")");
        assertEquals( Arrays.asList( "ab"), list);
    }

    @Test
    public void blockRunsOnceWhenClosed()
    {
        // Every line but the last leaves the list empty; the closing line runs the whole block,
        // adding 0, 1 and 2.
        for( int i = 0; i < block.length - 1; i++) enter( block[i]);
        assertEquals( 0, list.size());
        enter( block[block.length - 1]);
        assertEquals( 3, list.size());
    }

    @Test
    public void scriptFileRunsAndMissingFileIsReported()
        throws Exception
    {
        File script = File.createTempFile( "script", ".txt");
        script.deleteOnExit();
        FileWriter writer = new FileWriter( script);
        writer.write( add + "\n");
        writer.close();
        // ".x" followed by a path runs the file's contents; a missing path prints "Not a valid
        // filename:" with the path.
        enter( ".x " + script.getPath());
        assertEquals( 1, list.size());
        enter( ".x /no/such/script");
        assertTrue( text.getText(), text.getText().contains( "Not a valid filename: /no/such/script"));
    }

    @Test
    public void syntaxErrorIsPrintedAndNextCommandRuns()
    {
        // The BSFException is printed in the console, and the next command still runs.
        enter( syntaxError);
        assertTrue( text.getText(), text.getText().contains( "BSFException"));
        enter( add);
        assertEquals( 1, list.size());
    }

    @Test
    public void tabCompletesName()
    {
        enter( completion[0]);
        // Tab instead of newline asks for completion of the partial word, which is replaced in
        // place after the prompt.
        type( completion[1], '\t');
        assertTrue( text.getText(), text.getText().endsWith( "> " + completion[2]));
    }
}
