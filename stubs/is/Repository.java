package is;

import ipc.Partition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Stand-in for the information service repository: servers that hold named objects, and
 * subscriptions to them, kept in this process per partition name. Object name expressions are
 * regular expressions matched against the whole name within the server.
 */
public class Repository
{
    /**
     * One partition's servers, each mapping object names to objects, and its subscriptions.
     */
    static class Store
    {
        final SortedMap<String, SortedMap<String, AnyInfo>> servers = new TreeMap<>();
        final List<Subscription> subscriptions = new ArrayList<>();
    }

    private static class Subscription
    {
        final String server;
        final Pattern pattern;
        final InfoListener listener;

        Subscription( String server, Pattern pattern, InfoListener listener)
        {
            this.server = server;
            this.pattern = pattern;
            this.listener = listener;
        }

        boolean is( String server, String nameExp)
        {
            return this.server.equals( server) && pattern.pattern().equals( nameExp);
        }
    }

    private static final Map<String, Store> stores = new HashMap<>();

    static Store store( Partition p)
    {
        synchronized( stores) {
            return stores.computeIfAbsent( p.getName(), name -> new Store());
        }
    }

    private final Store store;

    public Repository( Partition p)
    {
        store = store( p);
    }

    /**
     * Puts an object under its full name "Server.object", creating the server on first use, and
     * tells the subscriptions that match it.
     */
    public void insert( String fullName)
    {
        AnyInfo info = new AnyInfo( fullName);
        synchronized( store) {
            store.servers.computeIfAbsent( info.server, server -> new TreeMap<>()).put( info.object, info);
            for( Subscription s : matching( info)) s.listener.infoInserted( info);
        }
    }

    /**
     * Without dupSubs, a new subscription replaces one of the same server and expression.
     */
    public void subscribe( String server, String nameExp, boolean dupSubs, InfoListener listener)
        throws RepositoryNotFoundException, InvalidExpressionException
    {
        synchronized( store) {
            objects( server);
            Pattern pattern;
            try {
                pattern = Pattern.compile( nameExp);
            }
            catch( PatternSyntaxException pse) {
                throw new InvalidExpressionException( "Invalid expression " + nameExp + ": " + pse.getDescription());
            }
            if( !dupSubs) store.subscriptions.removeIf( s -> s.is( server, nameExp));
            store.subscriptions.add( new Subscription( server, pattern, listener));
        }
    }

    /**
     * Removes every subscription of the server and expression when all is set, else the oldest.
     */
    public void unsubscribe( String server, String nameExp, boolean all)
        throws RepositoryNotFoundException, SubscriptionNotFoundException
    {
        synchronized( store) {
            objects( server);
            boolean found = false;
            for( Iterator<Subscription> i = store.subscriptions.iterator(); i.hasNext();) {
                if( i.next().is( server, nameExp)) {
                    i.remove();
                    found = true;
                    if( !all) break;
                }
            }
            if( !found) throw new SubscriptionNotFoundException( "No subscription to " + server + " for " + nameExp);
        }
    }

    public void remove( String fullName)
        throws RepositoryNotFoundException, InfoNotFoundException
    {
        AnyInfo name = new AnyInfo( fullName);
        synchronized( store) {
            AnyInfo info = objects( name.server).remove( name.object);
            if( info == null) throw new InfoNotFoundException( "No object " + fullName);
            for( Subscription s : matching( info)) s.listener.infoRemoved( info);
        }
    }

    private SortedMap<String, AnyInfo> objects( String server)
        throws RepositoryNotFoundException
    {
        SortedMap<String, AnyInfo> objects = store.servers.get( server);
        if( objects == null) throw new RepositoryNotFoundException( "No server " + server);
        return objects;
    }

    private List<Subscription> matching( AnyInfo info)
    {
        List<Subscription> matching = new ArrayList<>();
        for( Subscription s : store.subscriptions) {
            if( s.server.equals( info.server) && s.pattern.matcher( info.object).matches()) matching.add( s);
        }
        return matching;
    }
}
