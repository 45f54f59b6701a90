package sctConf;

import org.omg.CORBA.BAD_PARAM;

/**
 * Stand-in for the helper of the remote sctConf.Configuration service.
 */
public class ConfigurationHelper
{
    /**
     * Gives null for null and obj itself when it is a Configuration; any other object is refused.
     */
    public static Configuration narrow( org.omg.CORBA.Object obj)
    {
        if( obj == null || obj instanceof Configuration) return (Configuration) obj;
        // Unlike generated CORBA helpers, which wrap any object passing _is_a, this stub refuses
        // every other object.
        throw new BAD_PARAM( "Not a sctConf.Configuration: " + obj);
    }
}
