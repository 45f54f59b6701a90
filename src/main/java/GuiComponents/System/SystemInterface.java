/*
 * Holds the connection to the "SCT" partition and hands out remote service objects found there by
 * implementation name and server name, each narrowed to its typed interface. Each getter looks its
 * service up on first use and caches the result. refresh creates a new partition and clears every
 * cache, so later calls look the services up again. A failed lookup is logged and leaves the cache
 * null, so the getter returns null and tries again on its next call.
 */
package GuiComponents.System;

import AnalysisServiceI.AnalysisServiceInterface;
import AnalysisServiceI.AnalysisServiceInterfaceHelper;

import FitterI.FitterInterface;
import FitterI.FitterInterfaceHelper;

import SctApiTest.sctapi;
import SctApiTest.sctapiHelper;

import Sct_CalibrationController.CalibrationController;
import Sct_CalibrationController.CalibrationControllerHelper;

import Sct_SctApi.SctApi;
import Sct_SctApi.SctApiHelper;

import ipc.Partition;

import java.util.logging.Logger;

import org.omg.CORBA.SystemException;

import sctConf.Configuration;
import sctConf.ConfigurationHelper;

public class SystemInterface
{
    public static SystemInterface getInstance()
    {
	return instance;
    }

    /**
     * All six cached references are cleared because they belong to the old partition.
     */
    public void refresh() 
    { 
	p = new Partition( partitionName);
	testapi = null;
	cc = null;
	api = null;
	config = null;
	analysis = null;
	fitter = null;
    }
    

    public Partition getPartition()
    {
	return p;
    }

    public sctapi getTestApi()
    {
	// This getter is the only one that also logs when narrowing gives null.
	if( testapi == null) {
	    try {
		testapi = sctapiHelper.narrow( p.lookup( "SCTTestAPIServerImpl", "SCTTestAPIServer"));
		if( testapi == null) {
		    logger.info("Failed to lookup SCTTestAPI using: SCTTestAPIServerImpl and SCTTestAPIServer.");
		}
	    }
	    catch( SystemException se) {
		logger.info("Failed to lookup SCTTestAPI using: SCTTestAPIServerImpl and SCTTestAPIServer. Exception: "+se.getMessage());
	    }
	}
	return testapi;
    }

    public CalibrationController getCalibrationController()
    {
	if( cc == null) {
	    try {
		// A null result from narrowing is stored and returned without any log message.
		cc = CalibrationControllerHelper.narrow( p.lookup("CalibrationControllerImpl", "CalibrationControllerServer"));
	    }
	    catch (SystemException se) {
		logger.info("Failed to lookup CalibrationController using: CalibrationControllerImpl and CalibrationControllerServer. Exception: "+se.getMessage());
	    }
	}
	return cc;
    }

    public SctApi getSctApi()
    {
	if( api == null) {
	    try {
		api = SctApiHelper.narrow( p.lookup( "SCTSctApiServer", "Test_Server"));
	    }
	    catch( SystemException se) {
		logger.info("Failed to lookup AnalysisService using: SCTSctApiServer and Test_Server . Exception: "+se.getMessage());
	    }
	}
	return api;
    }

    public Configuration getConfigurationService()
    {
	if( config == null) {
	    try {
		config = ConfigurationHelper.narrow(p.lookup("SCTConfigurationServer", "Test_Server"));
	    }
	    catch (SystemException se) {
		logger.info("Failed to lookup Configuration using: SCTConfigurationServer and Test_Server. Exception: "+se.getMessage());
	    }
	}
	return config;
    }

    public AnalysisServiceInterface getAnalysisService()
    {
	if( analysis == null) {
	    try {
		analysis = AnalysisServiceInterfaceHelper.narrow( p.lookup("AnalysisServiceImpl", "AnalysisService"));
	    }
	    catch( SystemException se) {
		logger.info("Failed to lookup AnalysisService using: AnalysisServiceImpl and AnalysisService. Exception: "+se.getMessage());
	    }
	}
	return analysis;
    }

    public FitterInterface getFittingService()
    {
	if( fitter == null) {
	    try {
		fitter = FitterInterfaceHelper.narrow( p.lookup( "FittingServiceImpl", "FittingService"));
	    }
	    catch( SystemException se) {
		logger.info("Failed to lookup Fitter using: FittingServiceImpl and FittingService. Exception: "+se.getMessage());
	    }
	}
	return fitter;
    }



    /**
     * refresh runs here, so the partition exists before any getter can be called through the
     * static instance.
     */
    private SystemInterface()
    {
	refresh();
    }
    
    private static SystemInterface instance = new SystemInterface();
    
    /**
     * The partition that every lookup here, and every ISInterface listing, uses.
     */
    private final static String partitionName = "SCT";
    
    private Partition p;
    
    private Logger logger = Logger.getLogger( "GuiComponents.System");

    private sctapi testapi;
    private CalibrationController cc;
    private SctApi api;
    private Configuration config;
    private AnalysisServiceInterface analysis;
    private FitterInterface fitter;
}
