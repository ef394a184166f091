package com.cognizant.gto.ccap.localanalysis.dbsync;

import com.cognizant.gto.ccap.localanalysis.util.CCAPLogger;
import com.cognizant.gto.ccap.localanalysis.util.ConfigReader;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Entry point for refreshing the local H2 copy of rule profiles from MySQL. A failure in any step
 * is logged and not rethrown, and "Completed" is logged either way.
 */
public class H2DBSync{
	private static CCAPLogger logger = CCAPLogger.getLogger(H2DBSync.class);

	public static void main(String[] args) {
		logger.debug("H2 Database Sync - Started");
		try {
			prepareSyncTempDatabase();
			RemoteDBConnection connection = new RemoteDBConnection();
			connection.syncCustomProfiles();
		} catch (Exception e) {
			logger.error("Error in DB Sync Main "+e.getMessage(),e);
		}
		logger.debug("H2 Database Sync - Completed");
	}
	
	/**
	 * Prepare temporary h2db with standard profile for syncing any custom profiles
	 * Delete the temp directory files when it holds exactly two files
	 * Copy the h2db Standard Profile to temp directory when it is empty or missing
	 * @throws Exception
	 */
	
	public static void prepareSyncTempDatabase() throws Exception {
		List<File> syncFiles = null;
	    File fSonarDbLoc =  new File(ConfigReader.SOURCE_DB_PATH); 
	    File fSyncSonarDbLoc = new File(ConfigReader.SYNC_DB_PATH);
	    
	    fSyncSonarDbLoc.mkdirs();
	    syncFiles = Arrays.asList(fSyncSonarDbLoc.listFiles());
	    if(2 == syncFiles.size()){
	    	for(File syncFile : Arrays.asList(fSyncSonarDbLoc.listFiles())){
	    		syncFile.delete();
	    	}
	    }
	    
	    // Counts decide what happens here. With two files, both are deleted, the directory is then
	    // empty, and the source database is copied in fresh. With no files it is copied straight
	    // away. With any other count, or if a delete fails, the existing contents stay and nothing
	    // is copied.
	    if(Arrays.asList(fSyncSonarDbLoc.listFiles()).isEmpty()){
	    	FileUtils.copyDirectory(fSonarDbLoc, fSyncSonarDbLoc);
	    }
	}
}
