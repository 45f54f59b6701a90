/*
 * Supplies the Jython parts: a BSF engine loaded as "jython", a plain console, the object registry
 * as the name completer, and a JythonInterpreter.
 */
package GuiComponents.scripting;

import GuiComponents.Console.JConsole;

import org.apache.bsf.BSFEngine;
import org.apache.bsf.BSFException;
import org.apache.bsf.BSFManager;

public class JythonFactory implements ScriptFactory
{

    public JConsole createConsole()
    {
        return new JConsole();
    }

    /**
     * If loading fails, the error is printed and null is returned.
     */
    public BSFEngine createEngine(BSFManager bsfManager)
    {
        BSFEngine eng;
        try {
            eng = bsfManager.loadScriptingEngine("jython");
        }
        catch(BSFException bsfe) {
            System.err.println("Error loading jython scripting engine: "+bsfe);
            return null;
        }
        return eng;
    }

    public DefaultInterpreter createInterpreter( BSFEngine engine, JConsole console, NameCompleter completer)
    {
        return new JythonInterpreter( console, engine, completer);
    }

    /**
     * The engine argument is unused; the registry does the completing.
     */
    public NameCompleter createNameCompleter( BSFEngine engine, SearchableObjectRegistry registry)
    {
        return registry;
    }

}
