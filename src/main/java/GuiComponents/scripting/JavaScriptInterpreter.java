/*
 * A DefaultInterpreter for JavaScript that treats Rhino's Undefined, like null, as nothing to
 * print, and that gives its own name as the source of commands.
 */
package GuiComponents.scripting;

import GuiComponents.Console.JConsole;

import org.apache.bsf.BSFEngine;
import org.mozilla.javascript.Undefined;

public class JavaScriptInterpreter extends DefaultInterpreter
{

    public JavaScriptInterpreter( JConsole console, BSFEngine engine, NameCompleter completer)
    {
        super( console, engine, completer);
    }

    protected boolean printObject( Object o)
    {
        if( o == null) return false;
        if( o instanceof Undefined) return false;
        return true;
    }

    public String toString()
    {
        return "JavaScriptInterpreter";
    }

}
