package Sct_SctApi;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stand-in for the remote Sct_SctApi.SctApi service, which commands other machines and is not rebuilt here:
 * a plain object that a run can create and publish in a partition.
 */
public class SctApi extends ObjectImpl
{
    public String[] _ids()
    {
        return new String[] { "IDL:Sct_SctApi/SctApi:1.0" };
    }
}
