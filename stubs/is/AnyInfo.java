package is;

/**
 * Stand-in for an object of the information service, known by its full name "Server.object".
 */
public class AnyInfo
{
    final String server;
    final String object;
    private final String name;

    AnyInfo( String fullName)
    {
        int dot = fullName.indexOf( '.');
        server = dot < 0 ? fullName : fullName.substring( 0, dot);
        object = fullName.substring( dot + 1);
        name = fullName;
    }

    public String getName()
    {
        return name;
    }
}
