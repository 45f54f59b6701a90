package AnalysisServiceI;

import org.omg.CORBA.BAD_PARAM;

/**
 * Stand-in for the helper of the remote AnalysisServiceI.AnalysisServiceInterface service.
 */
public class AnalysisServiceInterfaceHelper
{
    /**
     * Gives null for null and obj itself when it is a AnalysisServiceInterface; any other object is refused.
     */
    public static AnalysisServiceInterface narrow( org.omg.CORBA.Object obj)
    {
        // No _is_a check, unlike generated helpers.
        if( obj == null || obj instanceof AnalysisServiceInterface) return (AnalysisServiceInterface) obj;
        throw new BAD_PARAM( "Not a AnalysisServiceI.AnalysisServiceInterface: " + obj);
    }
}
