package SctApiTest;

import org.omg.CORBA.BAD_PARAM;

/**
 * Stand-in for the helper of the remote SctApiTest.sctapi service.
 */
public class sctapiHelper
{
    /**
     * Gives null for null and obj itself when it is a sctapi; any other object is refused.
     */
    public static sctapi narrow( org.omg.CORBA.Object obj)
    {
        // No _is_a check, unlike generated helpers.
        if( obj == null || obj instanceof sctapi) return (sctapi) obj;
        throw new BAD_PARAM( "Not a SctApiTest.sctapi: " + obj);
    }
}
