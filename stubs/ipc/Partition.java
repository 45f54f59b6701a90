package ipc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the IPC partition, the naming service in which servers publish themselves. It
 * keeps what is published in this process, so partitions of one name see the same objects.
 */
public class Partition
{
    private static final Map<String, org.omg.CORBA.Object> published = new HashMap<>();

    private final String name;

    public Partition( String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Makes obj known under the type and name, as a server does when it starts.
     */
    public void publish( String type, String name, org.omg.CORBA.Object obj)
    {
        synchronized( published) {
            published.put( key( type, name), obj);
        }
    }

    /**
     * Gives what is published under the type and name, or null.
     */
    public org.omg.CORBA.Object lookup( String type, String name)
    {
        synchronized( published) {
            return published.get( key( type, name));
        }
    }

    private String key( String type, String name)
    {
        return this.name + "/" + type + "/" + name;
    }
}
