import GuiComponents.Console.JConsole;
import GuiComponents.scripting.BeanShellFactory;
import GuiComponents.scripting.JavaScriptFactory;
import GuiComponents.scripting.JythonFactory;
import GuiComponents.scripting.ScriptFactory;
import GuiComponents.scripting.SearchableObjectRegistry;

import javax.swing.JFrame;

import org.apache.bsf.BSFEngine;
import org.apache.bsf.BSFException;
import org.apache.bsf.BSFManager;

/**
 * The library's example: a scripting console in the language named by the first argument
 * (beanshell, javascript or jython; beanshell when none is given), with the console itself
 * declared as the bean "console". Typing console.println(6*7) prints 42.
 */
public class ScriptConsole
{
    public static void main( String[] args)
        throws BSFException
    {
        // With no argument the language is beanshell; any name other than javascript or jython
        // also gives BeanShell.
        String language = args.length > 0 ? args[0] : "beanshell";
        ScriptFactory factory = language.equals( "javascript") ? new JavaScriptFactory()
            : language.equals( "jython") ? new JythonFactory() : new BeanShellFactory();
        BSFManager manager = new BSFManager();
        JConsole console = factory.createConsole();
        SearchableObjectRegistry registry = new SearchableObjectRegistry();
        // The registry lists names for the factory's completer; the bean declared below is what
        // scripts reach.
        registry.register( "console", console);
        // BSF's javascript engine takes beans only before it is loaded.
        manager.declareBean( "console", console, JConsole.class);
        BSFEngine engine = factory.createEngine( manager);
        // Without an engine nothing can run, so the program ends with status 1 before any window
        // is made.
        if( engine == null) {
            System.err.println( "No " + language + " engine could be loaded");
            System.exit( 1);
        }
        factory.createInterpreter( engine, console, factory.createNameCompleter( engine, registry));

        JFrame frame = new JFrame( language + " console");
        // Closing the window ends the whole program.
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add( console);
        frame.setSize( 700, 500);
        frame.setVisible( true);
    }
}
