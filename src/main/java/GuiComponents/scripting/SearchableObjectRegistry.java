/*
 * Keeps named objects in a sorted map and completes a prefix from the names alone; basePart is not
 * used.
 */
package GuiComponents.scripting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Named objects that the caller registers; its completions are the registered names, sorted.
 */
public class SearchableObjectRegistry implements NameCompleter
{
    private SortedMap objects = new TreeMap();

    public void register( String name, Object object)
    {
        // Registering a name a second time replaces the earlier object.
        objects.put( name, object);
    }

    public List completeName( String basePart, String namePart)
    {
        List names = new ArrayList();
        // tailMap starts at the first name not below namePart, and names sharing the prefix sort
        // together, so the scan stops at the first mismatch: "li" over console, list, listing
        // gives list, listing.
        for( Iterator i = objects.tailMap( namePart).keySet().iterator(); i.hasNext();) {
            String name = (String) i.next();
            if( !name.startsWith( namePart)) break;
            names.add( name);
        }
        return names;
    }
}
