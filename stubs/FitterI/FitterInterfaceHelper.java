package FitterI;

import org.omg.CORBA.BAD_PARAM;

/**
 * Stand-in for the helper of the remote FitterI.FitterInterface service.
 */
public class FitterInterfaceHelper
{
    /**
     * Gives null for null and obj itself when it is a FitterInterface; any other object is refused.
     */
    public static FitterInterface narrow( org.omg.CORBA.Object obj)
    {
        // No _is_a check, unlike generated helpers.
        if( obj == null || obj instanceof FitterInterface) return (FitterInterface) obj;
        throw new BAD_PARAM( "Not a FitterI.FitterInterface: " + obj);
    }
}
