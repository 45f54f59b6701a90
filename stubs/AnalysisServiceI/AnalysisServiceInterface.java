package AnalysisServiceI;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stand-in for the remote AnalysisServiceI.AnalysisServiceInterface service, which commands other machines and is not rebuilt here:
 * a plain object that a run can create and publish in a partition.
 */
public class AnalysisServiceInterface extends ObjectImpl
{
    public String[] _ids()
    {
        return new String[] { "IDL:AnalysisServiceI/AnalysisServiceInterface:1.0" };
    }
}
