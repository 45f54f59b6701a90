package Sct_SctApi;

import org.omg.CORBA.BAD_PARAM;

/**
 * Stand-in for the helper of the remote Sct_SctApi.SctApi service.
 */
public class SctApiHelper
{
    /**
     * Gives null for null and obj itself when it is a SctApi; any other object is refused.
     */
    public static SctApi narrow( org.omg.CORBA.Object obj)
    {
        // No _is_a check, unlike generated helpers.
        if( obj == null || obj instanceof SctApi) return (SctApi) obj;
        throw new BAD_PARAM( "Not a Sct_SctApi.SctApi: " + obj);
    }
}
