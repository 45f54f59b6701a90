/*
 * Builds an InspectorPanel over a Serializable object that has inherited, static, array, null and
 * nested Serializable fields, expands every row and compares each row's name, type and value
 * columns with the expected table.
 */
package GuiComponents.Inspector;

import static org.junit.Assert.assertEquals;

import Sct.Serializable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class InspectorPanelTest
{
    static class Base implements Serializable
    {
        private int id = 3;
    }

    static class Part implements Serializable
    {
        double gain = 1.5;
    }

    static class Sample extends Base
    {
        /**
         * Static fields get no row, so ignored is absent from the expected table.
         */
        static int ignored = 5;
        int count = 7;
        String label = "module";
        int[] chips = { 1, 2, 3 };
        long[] strips = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
        Object missing = null;
        Part part = new Part();
    }

    @Test
    public void fieldsShowAsRowsOfTheTreeTable()
    {
        Sample sample = new Sample();
        // The table shows the object's fields; its own row is the hidden root.
        InspectorPanel panel = new InspectorPanel( "sample", sample);
        panel.treeTable.expandAll();
        List<List<Object>> rows = new ArrayList<>();
        for( int row = 0; row < panel.treeTable.getRowCount(); row++) {
            rows.add( Arrays.asList( panel.treeTable.getValueAt( row, 0), panel.treeTable.getValueAt( row, 1), panel.treeTable.getValueAt( row, 2)));
        }
        // Rows go from the subclass up to its superclasses, so Base's id comes last, after part
        // and its child gain; primitives show boxed type names, arrays show type and length, and
        // strips' twelve elements show only their first ten, each followed by ", ".
        assertEquals( Arrays.asList(
            Arrays.asList( "count", "java.lang.Integer", "7"),
            Arrays.asList( "label", "java.lang.String", "module"),
            Arrays.asList( "chips", "int[3]", "1, 2, 3, "),
            Arrays.asList( "strips", "long[12]", "0, 1, 2, 3, 4, 5, 6, 7, 8, 9, "),
            Arrays.asList( "missing", "null", "null"),
            Arrays.asList( "part", Part.class.getName(), sample.part.toString()),
            Arrays.asList( "gain", "java.lang.Double", "1.5"),
            Arrays.asList( "id", "java.lang.Integer", "3")), rows);
    }
}
