package is;

import ipc.Partition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the list of a server's information service objects whose names within the server
 * match a regular expression; an unknown server gives an empty list.
 */
public class InfoList
{
    private final List<AnyInfo> infos = new ArrayList<>();

    public InfoList( Partition p, String server)
    {
        this( p, server, ".*");
    }

    public InfoList( Partition p, String server, String nameExp)
    {
        Pattern pattern = Pattern.compile( nameExp);
        Repository.Store store = Repository.store( p);
        synchronized( store) {
            Map<String, AnyInfo> objects = store.servers.get( server);
            if( objects == null) return;
            for( AnyInfo info : objects.values()) {
                if( pattern.matcher( info.object).matches()) infos.add( info);
            }
        }
    }

    public int getSize()
    {
        return infos.size();
    }

    public AnyInfo getInfo( int i)
    {
        return infos.get( i);
    }
}
