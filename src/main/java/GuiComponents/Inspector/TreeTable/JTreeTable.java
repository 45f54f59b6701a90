package GuiComponents.Inspector.TreeTable;

import org.jdesktop.swingx.JXTreeTable;
import org.jdesktop.swingx.treetable.TreeTableModel;

/**
 * The inspector's tree table: SwingX's JXTreeTable over the given model.
 */
public class JTreeTable extends JXTreeTable
{
    public JTreeTable( TreeTableModel model)
    {
        // Only passes the model on; all tree-table behaviour is JXTreeTable's.
        super( model);
    }
}
