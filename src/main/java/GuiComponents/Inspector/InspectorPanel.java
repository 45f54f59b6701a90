/*
 * Builds a resizable panel that wraps a serializable object in a StreamableRep and passes it
 * through SerializableModel into a JTreeTable, which is shown inside a scroll pane.
 */
package GuiComponents.Inspector;

import GuiComponents.Inspector.TreeTable.JTreeTable;

import Sct.Serializable;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class InspectorPanel
    extends JPanel
{
    private JScrollPane spScrollPane;
    public JTreeTable treeTable;

    /** Creates new InspectorPanel */
    public InspectorPanel( String name, Serializable obj)
    {
        // initComponents must run first, because myInitComponents puts the tree table into the
        // scroll pane that it creates.
        initComponents();
        myInitComponents( name, obj);
    }

    private void myInitComponents( String name, Serializable obj) 
    {
        StreamableRep ser = new StreamableRep( name, obj);
        treeTable = new JTreeTable( new SerializableModel( ser));
        spScrollPane.setViewportView( treeTable);
    }

    private void initComponents()
    {
        spScrollPane = new JScrollPane();
        setLayout( new BorderLayout());
        setMinimumSize( new Dimension( 500, 400));
        setPreferredSize( new Dimension( 600, 600));
        add( spScrollPane, BorderLayout.CENTER);
    }
}
