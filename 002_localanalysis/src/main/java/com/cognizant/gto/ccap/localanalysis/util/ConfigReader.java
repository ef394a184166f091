package com.cognizant.gto.ccap.localanalysis.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Utility class used for reading from the various configuration files. Typically
 * if you are reading property values from a configuration file, you will want to
 * read them once in this class as a static public variable and then refer to them
 * from the variable. 
 * 
 */
public class ConfigReader {

	private static CCAPLogger logger = CCAPLogger.getLogger(ConfigReader.class);

	private static String CCAP_PROP_FILE_NAME = "ccap_dbsync.properties";
	public static String SONAR_PROP_FILE_NAME = null;
	public static String SOURCE_DB_PATH = null;
	public static String SYNC_DB_PATH = null;

	// Static call to initialize this class
	static {
		// Runs once at class initialisation; a missing file or key leaves the matching field null,
		// with nothing logged.
		Properties props = null;
		InputStream inStream = null;

		try {
			props = new Properties();
			inStream = ConfigReader.class.getClassLoader().getResourceAsStream(CCAP_PROP_FILE_NAME);

			// Fallback for when this class's own loader cannot see the file.
			if (inStream == null) {
				inStream = ClassLoader.getSystemResourceAsStream(CCAP_PROP_FILE_NAME);
			}

			// Only try to load properties if inStream != null
			if (inStream != null) {
				props.load(inStream);
				SONAR_PROP_FILE_NAME = props.getProperty("ccap.sonar.properties");
				SOURCE_DB_PATH = props.getProperty("ccap.basedb");
				SYNC_DB_PATH = props.getProperty("ccap.syncdb");
			}
		} catch (Exception e) {
			// Logged, not rethrown, so class initialisation still succeeds with the fields left
			// null.
			logger.error("Error loading properties file in ConfigReader",e);
		} finally {
			try { if (inStream != null) inStream.close(); } catch (IOException e) {}
		}
	}

}
