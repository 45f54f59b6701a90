package FitterI;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stand-in for the remote FitterI.FitterInterface service, which commands other machines and is not rebuilt here:
 * a plain object that a run can create and publish in a partition.
 */
public class FitterInterface extends ObjectImpl
{
    public String[] _ids()
    {
        return new String[] { "IDL:FitterI/FitterInterface:1.0" };
    }
}
