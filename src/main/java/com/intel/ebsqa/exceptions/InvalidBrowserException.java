package com.intel.ebsqa.exceptions;

/**
 * Checked exception raised when a browser name is not recognised.
 */
public class InvalidBrowserException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     *
     * @param sExceptionInfo
     * 		info to be appended to message displayed
     */
    public InvalidBrowserException(String sExceptionInfo) {
        // The message always starts with a fixed prefix, so the given info only adds detail after
        // the dash.
        super("Invalid browser name used - " + sExceptionInfo);
    }

}
