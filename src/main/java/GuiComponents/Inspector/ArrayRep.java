/*
 * Represents an array for the inspector, naming its component type and length and showing at most
 * its first ten elements.
 */
package GuiComponents.Inspector;

import java.lang.reflect.Array;

class ArrayRep extends PrimitiveRep
{
    ArrayRep( String name, Object val)
    {
        super(name, val);
        typeName = val.getClass().getComponentType().getName()+"["+Array.getLength(val)+"]";
    }

    public String getValue()
    {
        int N=10;
        String text="";

        if (Array.getLength(value)<N)
            N=Array.getLength(value);
        for(int i=0; i<N; i++)
        {
            // Every element, the last one included, is followed by ", ".
            text+= Array.get(value,i)+", ";
        }
        return text;
    }

}
