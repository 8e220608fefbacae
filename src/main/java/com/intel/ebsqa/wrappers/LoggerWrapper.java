package com.intel.ebsqa.wrappers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs through java.util.logging under a class's name and names the test results folder and the
 * event time of this run.
 */
public class LoggerWrapper {

	// One time stamp per JVM, so every logger names the same results file in one run.
	private static final String EVENT_TIME = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	private final Logger logger;

	public LoggerWrapper(Class<?> type) {
		logger = Logger.getLogger(type.getName());
	}

	public void info(Object message) {
		// Passing the logger name as source and null as method means the record carries these
		// rather than an inferred caller.
		logger.logp(Level.INFO, logger.getName(), null, String.valueOf(message));
	}

	public void error(Object message) {
		// An Object[] message is logged element by element, e.g. "[a, b]", not as the array's
		// identity.
		logger.logp(Level.SEVERE, logger.getName(), null, message instanceof Object[] ? Arrays.toString((Object[]) message) : String.valueOf(message));
	}

	/**
	 * Absolute path of the folder TestResults in the working directory, made when missing.
	 */
	public String getTestResultsFolder() {
		File folder = new File("TestResults").getAbsoluteFile();
		// The result is ignored, since it is also false when the folder already exists.
		folder.mkdirs();
		return folder.getPath();
	}

	public String getEventTime() {
		return EVENT_TIME;
	}
}
