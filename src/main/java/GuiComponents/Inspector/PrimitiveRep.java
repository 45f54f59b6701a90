package GuiComponents.Inspector;

/**
 * One row of the inspector: a name, the class name of its value and the value as text. A null
 * value shows as null in both columns.
 */
class PrimitiveRep
{
    String name;
    String typeName;
    Object value;

    PrimitiveRep( String name, Object val)
    {
        this.name = name;
        value = val;
        // Runtime class of the value, fixed at construction.
        typeName = val == null ? "null" : val.getClass().getName();
    }

    public String getValue()
    {
        // String.valueOf turns null into "null" instead of throwing.
        return String.valueOf( value);
    }
}
