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
		logger.debug(message,t);
	}
	
	public void debug(Object message) {
		logger.debug(message);
	}
	
	public void error(Object message, Throwable t) {
		logger.error(message, t);
	}
	
	public void error(Object message) {
		logger.error(message);
	}
	
	public void info(Object message, Throwable t) {
		logger.info(message, t);
	}

	public void info(Object message) {
		logger.info(message);
	}
	
	public void warn(Object message, Throwable t) {
		logger.warn(message, t);
	}

	public void warn(Object message) {
		logger.warn(message);
	}
}
