package GuiComponents.scripting;

import GuiComponents.Console.JConsole;

import org.apache.bsf.BSFEngine;

/**
 * Interpreter for BeanShell, whose blocks are the default braces.
 */
public class BeanShellInterpreter extends DefaultInterpreter
{

    public BeanShellInterpreter( JConsole console, BSFEngine engine, NameCompleter completer)
    {
        // Only toString is overridden, so block handling stays DefaultInterpreter's.
        super( console, engine, completer);
    }

    public String toString()
    {
        return "BeanShellInterpreter";
    }

}
