package SctApiTest;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stand-in for the remote SctApiTest.sctapi service, which commands other machines and is not rebuilt here:
 * a plain object that a run can create and publish in a partition.
 */
public class sctapi extends ObjectImpl
{
    public String[] _ids()
    {
        return new String[] { "IDL:SctApiTest/sctapi:1.0" };
    }
}
