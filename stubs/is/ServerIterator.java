package is;

import ipc.Partition;

/**
 * Stand-in for the walk over the information service's servers in a partition, by name.
 */
public class ServerIterator
{
    private final String[] names;
    private int next = 0;

    public ServerIterator( Partition p)
    {
        Repository.Store store = Repository.store( p);
        synchronized( store) {
            names = store.servers.keySet().toArray( new String[0]);
        }
    }

    public int entries()
    {
        return names.length;
    }

    public String nextServerName()
    {
        return names[next++];
    }
}
