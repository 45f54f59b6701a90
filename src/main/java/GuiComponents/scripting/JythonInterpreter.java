package GuiComponents.scripting;

import GuiComponents.Console.JConsole;

import org.apache.bsf.BSFEngine;

/**
 * Interpreter for Jython: a line ending in ':' opens a block and a blank line closes one. The
 * indent put after the prompt keeps a block's lines indented.
 */
public class JythonInterpreter extends DefaultInterpreter
{

    public JythonInterpreter( JConsole console, BSFEngine engine, NameCompleter completer)
    {
        super( console, engine, completer);
        // ':' at a line's end opens a block in place of the default brace.
        blockStartChar = ':';
    }

    protected boolean endBlock( String line)
    {
        // A line of only spaces also counts as blank and closes the block.
        return line.trim().length() == 0;
    }

    public String toString()
    {
        return "JythonInterpreter";
    }

}
