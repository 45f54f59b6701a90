package GuiComponents.Inspector;

import Sct.Serializable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Row of a Serializable object, whose children are its instance fields, its superclasses' included.
 */
class StreamableRep extends PrimitiveRep
{
    private List children;

    StreamableRep( String name, Serializable obj)
    {
        super( name, obj);
    }

    /**
     * The rows are made on first use, so an object that refers back to itself only grows as far
     * as it is expanded.
     */
    List getChildren()
    {
        // Built once: later changes to the object's fields are not shown in rows already made.
        if( children != null) return children;
        children = new ArrayList();
        // From the runtime class up to Object, so subclass fields come before inherited ones.
        for( Class c = value.getClass(); c != null; c = c.getSuperclass()) {
            Field[] fields = c.getDeclaredFields();
            for( int i = 0; i < fields.length; i++) {
                if( Modifier.isStatic( fields[i].getModifiers())) continue;
                // Lets private and inherited fields be read; an access failure after this is
                // rethrown unchecked.
                fields[i].setAccessible( true);
                Object val;
                try {
                    val = fields[i].get( value);
                }
                catch( IllegalAccessException iae) {
                    throw new IllegalStateException( iae);
                }
                String name = fields[i].getName();
                // A null value is neither an array nor Serializable, so it becomes a plain row.
                if( val != null && val.getClass().isArray())
                    children.add( new ArrayRep( name, val));
                else if( val instanceof Serializable)
                    children.add( new StreamableRep( name, (Serializable) val));
                else
                    children.add( new PrimitiveRep( name, val));
            }
        }
        return children;
    }
}
