package com.cognizant.gto.ccap.localanalysis.util;

import org.apache.log4j.Logger;

/**
 * This class is a wrapper for log4j
 *
 * To use:
 *		private final CCAPLogger logger = CCAPLogger.getLogger(PUT THE NAME OF YOUR CLASS HERE.class);
 * Then:
 * 		logger.debug("This is the message to log");
 * 
 */
public class CCAPLogger {

	private Logger logger = null;
	
	protected CCAPLogger(Logger logger) {
		this.logger = logger;
	}
	
	/**
	 * Each call builds a new wrapper, but log4j returns the same logger for a given class, so
	 * wrappers for one class share level and appenders.
	 */
	public static CCAPLogger getLogger(Class<?> clazz) {
		return new CCAPLogger(Logger.getLogger(clazz));
	}
	

	
	public void debug(Object message, Throwable t) {
		// The message must be a String or null; any other object throws ClassCastException here
		// and in every method below.
		logger.debug((String) message,t);
	}
	
	public void debug(Object message) {
		logger.debug((String) message);
	}
	
	public void error(Object message, Throwable t) {
		logger.error((String) message, t);
	}
	
	public void error(Object message) {
		logger.error((String) message);
	}
	
	public void info(Object message, Throwable t) {
		logger.info((String) message, t);
	}

	public void info(Object message) {
		logger.info((String) message);
	}
	
	public void warn(Object message, Throwable t) {
		logger.warn((String) message, t);
	}

	public void warn(Object message) {
		logger.warn((String) message);
	}
}
