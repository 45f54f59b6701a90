package Sct_CalibrationController;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stand-in for the remote Sct_CalibrationController.CalibrationController service, which commands other machines and is not rebuilt here:
 * a plain object that a run can create and publish in a partition.
 */
public class CalibrationController extends ObjectImpl
{
    public String[] _ids()
    {
        return new String[] { "IDL:Sct_CalibrationController/CalibrationController:1.0" };
    }
}
