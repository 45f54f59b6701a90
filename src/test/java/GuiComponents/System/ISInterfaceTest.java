/*
 * Exercises ISInterface against its repository: objects are inserted under "Server.object" names,
 * servers and objects are listed with regular-expression filters, and a subscription's listener
 * records "+" or "-" with each object name it hears. Failures are checked as returned message
 * strings.
 */
package GuiComponents.System;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import is.AnyInfo;
import is.InfoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ISInterfaceTest
{
    /**
     * Each test uses its own server name, so objects left by another test do not change its lists
     * or counts.
     */
    private final ISInterface is = ISInterface.getInstance();
    private final List<String> heard = new ArrayList<>();
    private final InfoListener listener = new InfoListener() {
        public void infoInserted( AnyInfo info) {
            heard.add( "+" + info.getName());
        }
        public void infoRemoved( AnyInfo info) {
            heard.add( "-" + info.getName());
        }
    };

    @Test
    public void serversAndObjectsAreListedFilteredAndCounted()
    {
        is.getRepository().insert( "Histograms.scan1");
        is.getRepository().insert( "Histograms.scan2");
        is.getRepository().insert( "Histograms.fit1");
        is.getRepository().insert( "Control.state");
        // containsAll, since servers from other tests may also be listed.
        assertTrue( Arrays.asList( is.getISServers()).containsAll( Arrays.asList( "Control", "Histograms")));
        assertArrayEquals( new String[] { "Histograms.fit1", "Histograms.scan1", "Histograms.scan2" }, is.getISObjects( "Histograms"));
        // The filter selects objects by name: scan.* gives scan1 and scan2, and fit\\d counts only
        // fit1.
        assertArrayEquals( new String[] { "Histograms.scan1", "Histograms.scan2" }, is.getISObjects( "Histograms", "scan.*"));
        assertEquals( 1, is.getNumberOfISObjects( "Histograms", "fit\\d"));
        assertEquals( 0, is.getISObjects( "NoSuchServer").length);
    }

    @Test
    public void subscriberHearsInsertsAndRemovesUntilUnsubscribed()
    {
        is.getRepository().insert( "Results.first");
        // With r.* the listener hears result inserted and removed, but not first, inserted before
        // subscribing, not other, and not the insert made after unsubscribing.
        assertEquals( "Subscribe to Results successful", is.subscribe( "Results", "r.*", true, listener));
        is.getRepository().insert( "Results.result");
        is.getRepository().insert( "Results.other");
        assertEquals( "Object Results.result successfully removed", is.remove( "Results.result"));
        assertEquals( 0, is.getNumberOfISObjects( "Results", "result"));
        assertEquals( "Unsubscribe from Results for r.* successful", is.unsubscribe( "Results", "r.*"));
        is.getRepository().insert( "Results.result");
        assertEquals( Arrays.asList( "+Results.result", "-Results.result"), heard);
    }

    @Test
    public void failuresComeBackAsMessages()
    {
        is.getRepository().insert( "Errors.object");
        assertTrue( is.subscribe( "NoSuchServer", listener).contains( "No server NoSuchServer"));
        assertTrue( is.subscribe( "Errors", "(", true, listener).contains( "Invalid expression ("));
        assertTrue( is.unsubscribe( "Errors").contains( "subscription not found: is.SubscriptionNotFoundException: No subscription to Errors for .*"));
        assertTrue( is.remove( "Errors.missing").startsWith( "Object not found in repository: is.InfoNotFoundException: No object Errors.missing"));
        // None of the failures reached the listener.
        assertTrue( heard.isEmpty());
    }
}
