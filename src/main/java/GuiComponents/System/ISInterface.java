/*
 * Gives one shared access point to the information-service servers of the current partition. It
 * lists the servers and the names of the objects they hold, and it subscribes, unsubscribes and
 * removes objects through a repository. The partition is read from the SystemInterface singleton
 * on every call, while the repository is built at construction and built again on each refresh.
 * Subscribe, unsubscribe and remove report their outcome as a message string and do not throw.
 */
package GuiComponents.System;

import is.AnyInfo;
import is.InfoList;
import is.InfoListener;
import is.InfoNotFoundException;
import is.InvalidExpressionException;
import is.Repository;
import is.RepositoryNotFoundException;
import is.SctRepository;
import is.ServerIterator;
import is.SubscriptionNotFoundException;

public class ISInterface
{

    public static ISInterface getInstance() { return instance; }

    /**
     * The repository keeps the partition it was built with until this runs again.
     */
    public void refresh() { 
	r = new SctRepository (si.getPartition());
    }

    public String[] getISServers()
    {
        ServerIterator iter = new ServerIterator(si.getPartition());

        // entries() is read on each pass as the loop bound, and each pass advances the iterator by
        // one server name.
        String[] servers = new String[iter.entries()];
        for (int i = 0; i < iter.entries(); i++) 
        {
            servers[i] = iter.nextServerName();
        }
        return servers;
    }

    /**
     * Lists the name of every object that the given server holds, in list order.
     */
    public String[] getISObjects(String is)
    {
        InfoList il = new InfoList(si.getPartition(), is);

        String[] ObjNames = new String[il.getSize()];

        for (int i = 0; i < il.getSize(); i++) 
        {
            AnyInfo a_info = il.getInfo(i);
            String objName = new String(a_info.getName());
            ObjNames[i]=objName;
        }
        return ObjNames;
    }

    public int getNumberOfISObjects(String server, String nameExp)
    {
        // With no partition the count is zero and nothing is queried.
        if(si.getPartition() == null){
        	return 0;
        }else{
	        InfoList il = new InfoList(si.getPartition(), server, nameExp);
	        return il.getSize();
        }
    }

    public String[] getISObjects(String server, String nameExp)
    {
	// With no partition an empty array is returned; otherwise it returns the names of the objects
	// on the server that match nameExp.
	if(si.getPartition() == null){
		String[] ObjNames = new String[0];
		return ObjNames;
	}else{
	    InfoList il = new InfoList(si.getPartition(), server, nameExp);
	    
	    String[] ObjNames = new String[il.getSize()];
	    
	    for (int i = 0; i < il.getSize(); i++) {
		AnyInfo a_info = il.getInfo(i);
		String objName = new String(a_info.getName());
		ObjNames[i]=objName;
	    }
	    return ObjNames;
	}
    }

    public Repository getRepository()
    {
	return r;
    }


    /**
     * Returns a fixed text when there is no repository, the exception text when the server is
     * unknown or the expression is invalid, and otherwise a success line.
     */
    public String subscribe(String serverName, String nameExp, boolean dupSubs, InfoListener listener)
    {
    	if(r == null){
    		return "Null Repository - probably some sort of net error.";
    	}else{
	        try {
	            r.subscribe(serverName, nameExp, dupSubs, listener);
	        } 
	        catch (RepositoryNotFoundException rnfe) {
	            return new StringBuffer("Internal error while subscribing to server ").append(serverName).append(" for ").append(nameExp).append(" : ").append(rnfe).toString();
	        }
	        catch (InvalidExpressionException iee) {
	            return new StringBuffer("Internal error while subscribing to server ").append(serverName).append(" for ").append(nameExp).append(" : ").append(iee).toString();
	        }
	        return new StringBuffer("Subscribe to ").append(serverName).append(" successful").toString();
        }
    }

    public String subscribe( String name, InfoListener listener)
    {
	// The pattern ".*" covers every object on the server, and duplicate subscriptions are allowed.
	return subscribe( name, ".*", true, listener);
    }

    public String unsubscribe( String serverName)
    {
	return unsubscribe( serverName, ".*");
    }

    /**
     * Passes true as the third argument to the repository's unsubscribe and reports both kinds of
     * failure as messages.
     */
    public String unsubscribe(String serverName, String nameExp)
    {
        try {
            r.unsubscribe(serverName, nameExp, true);
        } 
        catch (RepositoryNotFoundException rnfe) {
            return new StringBuffer("Oops, internal error while unsubscribing: ").append(rnfe).toString();
        }
        catch (SubscriptionNotFoundException snfe) {
            return new StringBuffer("Ooop, internal error - subscription not found: ").append(snfe).toString();
        }
        return new StringBuffer("Unsubscribe from ").append(serverName).append(" for ").append(nameExp).append(" successful").toString();
    }

    /**
     * Reports an unknown repository or a missing object as a message.
     */
    public String remove( String name)
    {
       	try {
            r.remove( name);
        }
        catch (RepositoryNotFoundException rnfe) {
            return new StringBuffer("Oops, internal error while unsubscribing: ").append(rnfe).toString();
        }
        catch (InfoNotFoundException infe) {
            return new StringBuffer("Object not found in repository: ").append(infe).toString();
        }
        return new StringBuffer("Object ").append(name).append(" successfully removed").toString();
    }

    /**
     * The only instance is the static one below; the field initialiser for si runs before this
     * body, so refresh can already read the partition.
     */
    private ISInterface()
    {
	refresh();
    }

    private static ISInterface instance = new ISInterface();

    private Repository r;
    /**
     * Because the partition is fetched from here on each call, the listing methods pick up a
     * partition change at once.
     */
    private SystemInterface si = SystemInterface.getInstance();
}
