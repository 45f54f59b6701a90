/*
 * Publishes service objects in the SCT partition and checks that SystemInterface finds each one by
 * type and name. It keeps an object once found until refresh, and gives null when the object under
 * those names has another type or lives in another partition.
 */
package GuiComponents.System;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import AnalysisServiceI.AnalysisServiceInterface;
import FitterI.FitterInterface;
import SctApiTest.sctapi;
import Sct_CalibrationController.CalibrationController;
import Sct_SctApi.SctApi;
import ipc.Partition;
import sctConf.Configuration;

import org.junit.Test;

public class SystemInterfaceTest
{
    @Test
    public void servicesAreFoundNarrowedCachedAndRefreshed()
    {
        SystemInterface si = SystemInterface.getInstance();
        // Refreshing first keeps services found by an earlier test out of the results.
        si.refresh();
        Partition sct = new Partition( "SCT");
        sctapi testApi = new sctapi();
        sct.publish( "SCTTestAPIServerImpl", "SCTTestAPIServer", testApi);
        CalibrationController cc = new CalibrationController();
        sct.publish( "CalibrationControllerImpl", "CalibrationControllerServer", cc);
        SctApi api = new SctApi();
        sct.publish( "SCTSctApiServer", "Test_Server", api);
        AnalysisServiceInterface analysis = new AnalysisServiceInterface();
        sct.publish( "AnalysisServiceImpl", "AnalysisService", analysis);
        // Published under the configuration's names, but of another type.
        sct.publish( "SCTConfigurationServer", "Test_Server", new FitterInterface());
        // The only fitting service is in another partition, so the SCT lookup finds none.
        new Partition( "other").publish( "FittingServiceImpl", "FittingService", new FitterInterface());

        assertSame( testApi, si.getTestApi());
        assertSame( cc, si.getCalibrationController());
        assertSame( api, si.getSctApi());
        assertSame( analysis, si.getAnalysisService());
        assertNull( si.getConfigurationService());
        assertNull( si.getFittingService());

        // A new object under the same names is not seen: the one already found is kept until
        // refresh, after which the newly published configuration and fitter are found.
        sct.publish( "SCTTestAPIServerImpl", "SCTTestAPIServer", new sctapi());
        assertSame( testApi, si.getTestApi());

        Configuration config = new Configuration();
        sct.publish( "SCTConfigurationServer", "Test_Server", config);
        FitterInterface fitter = new FitterInterface();
        sct.publish( "FittingServiceImpl", "FittingService", fitter);
        si.refresh();
        assertSame( config, si.getConfigurationService());
        assertSame( fitter, si.getFittingService());
    }
}
