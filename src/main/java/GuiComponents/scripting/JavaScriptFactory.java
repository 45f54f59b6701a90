/*
 * Supplies the JavaScript parts: a BSF engine loaded as "javascript", a plain console, the object
 * registry itself as the name completer, and a JavaScriptInterpreter.
 */
package GuiComponents.scripting;

import GuiComponents.Console.JConsole;

import org.apache.bsf.BSFEngine;
import org.apache.bsf.BSFException;
import org.apache.bsf.BSFManager;

public class JavaScriptFactory implements ScriptFactory
{

    /**
     * Prints the load error and returns null when BSF can't load the engine.
     */
    public BSFEngine createEngine(BSFManager bsfManager) 
    {
        BSFEngine eng;
        try {
            eng = bsfManager.loadScriptingEngine("javascript");
        }
        catch(BSFException bsfe) {
            System.err.println( "Error loading javascript scripting engine: "+bsfe);
            return null;
        }
        return eng;
    }

    public JConsole createConsole()
    {
        return new JConsole();
    }

    public DefaultInterpreter createInterpreter( BSFEngine engine, JConsole console, NameCompleter completer)
    {
        return new JavaScriptInterpreter( console, engine, completer);
    }
    
    /**
     * The engine is unused; names are completed from the registry.
     */
    public NameCompleter createNameCompleter( BSFEngine engine, SearchableObjectRegistry registry)
    {
        return registry;
    }
}
