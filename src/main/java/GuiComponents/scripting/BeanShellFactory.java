/*
 * Supplies the BeanShell parts of the scripting console: a BSF engine loaded under "beanshell", a
 * plain console, a BeanShell name completer built on that engine, and a BeanShell interpreter
 * joined to all three.
 */
package GuiComponents.scripting;

import GuiComponents.Console.JConsole;

import org.apache.bsf.BSFEngine;
import org.apache.bsf.BSFException;
import org.apache.bsf.BSFManager;

public class BeanShellFactory implements ScriptFactory
{
    /**
     * When loading fails it prints the error and returns null.
     */
    public BSFEngine createEngine(BSFManager bsfManager) 
    {
        BSFEngine eng = null;
        try {
            eng = bsfManager.loadScriptingEngine("beanshell");
        }
        catch(BSFException bsfe) {
            System.err.println("Error loading beanshell scripting engine: "+bsfe);
            return null;
        }
        return eng;
    }

    public JConsole createConsole()
    {
        return new JConsole();
    }

    /**
     * The registry is ignored here; completion uses the engine.
     */
    public NameCompleter createNameCompleter( BSFEngine engine, SearchableObjectRegistry registry)
    {
        return new BeanShellNameCompleter( engine);
    }

    public DefaultInterpreter createInterpreter( BSFEngine engine, JConsole console, NameCompleter completer)
    {
        return new BeanShellInterpreter( console, engine, completer);
    }
}
