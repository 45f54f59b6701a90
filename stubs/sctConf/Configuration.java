package sctConf;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stand-in for the remote sctConf.Configuration service, which commands other machines and is not rebuilt here:
 * a plain object that a run can create and publish in a partition.
 */
public class Configuration extends ObjectImpl
{
    public String[] _ids()
    {
        return new String[] { "IDL:sctConf/Configuration:1.0" };
    }
}
