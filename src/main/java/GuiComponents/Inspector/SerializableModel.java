/*
 * Adapts StreamableRep rows to a SwingX tree table. The constructor's root is a StreamableRep,
 * getChildCount and getChild walk its field rows, which are built on first use, and getValueAt
 * reads the name, type and value text of any row. Only a StreamableRep parent has children; any
 * other row answers zero children and index -1.
 */
package GuiComponents.Inspector;

import org.jdesktop.swingx.treetable.AbstractTreeTableModel;

/**
 * Tree-table model with Name, Type and Value columns; a StreamableRep has its field rows as
 * children, every other row is a leaf.
 */
class SerializableModel extends AbstractTreeTableModel
{
    private static final String[] columnNames = { "Name", "Type", "Value" };

    SerializableModel( StreamableRep root)
    {
        super( root);
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public String getColumnName( int column)
    {
        return columnNames[column];
    }

    /**
     * Every node is cast to PrimitiveRep, so every node must be a row; column 2, or any index
     * above it, gives the value text.
     */
    public Object getValueAt( Object node, int column)
    {
        PrimitiveRep rep = (PrimitiveRep) node;
        switch( column) {
        case 0: return rep.name;
        case 1: return rep.typeName;
        default: return rep.getValue();
        }
    }

    public Object getChild( Object parent, int index)
    {
        return ((StreamableRep) parent).getChildren().get( index);
    }

    public int getChildCount( Object parent)
    {
        if( parent instanceof StreamableRep) return ((StreamableRep) parent).getChildren().size();
        return 0;
    }

    public int getIndexOfChild( Object parent, Object child)
    {
        if( parent instanceof StreamableRep) return ((StreamableRep) parent).getChildren().indexOf( child);
        return -1;
    }
}
