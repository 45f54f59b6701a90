package Sct_CalibrationController;

import org.omg.CORBA.BAD_PARAM;

/**
 * Stand-in for the helper of the remote Sct_CalibrationController.CalibrationController service.
 */
public class CalibrationControllerHelper
{
    /**
     * Gives null for null and obj itself when it is a CalibrationController; any other object is refused.
     */
    public static CalibrationController narrow( org.omg.CORBA.Object obj)
    {
        // No _is_a check, unlike generated helpers.
        if( obj == null || obj instanceof CalibrationController) return (CalibrationController) obj;
        throw new BAD_PARAM( "Not a Sct_CalibrationController.CalibrationController: " + obj);
    }
}
