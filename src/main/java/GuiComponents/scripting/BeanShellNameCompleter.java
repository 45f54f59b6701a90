package GuiComponents.scripting;

import bsh.NameSpace;
import bsh.util.NameCompletionTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.bsf.BSFEngine;
import org.apache.bsf.BSFException;

/**
 * Completes from the names defined in the BeanShell engine's global namespace.
 */
public class BeanShellNameCompleter implements NameCompleter
{
    private BSFEngine engine;

    public BeanShellNameCompleter( BSFEngine engine)
    {
        this.engine = engine;
    }

    public List completeName( String basePart, String namePart)
    {
        // A fresh table each call, so names defined since the last completion are offered.
        NameCompletionTable table = new NameCompletionTable();
        try {
            // The names are taken one by one: NameSpace.getAllNames fails while no method is defined.
            NameSpace global = (NameSpace) engine.eval( toString(), 0, 0, "this.namespace");
            table.addAll( Arrays.asList( global.getVariableNames()));
            table.addAll( Arrays.asList( global.getMethodNames()));
        }
        catch( BSFException bsfe) {
            // A failure yields no candidates instead of an exception.
            System.err.println( "Error reading the beanshell namespace: "+bsfe);
            return new ArrayList();
        }
        // basePart is not used; the result depends only on namePart.
        return Arrays.asList( table.completeName( namePart));
    }

    public String toString()
    {
        return "BeanShellNameCompleter";
    }
}
