package com.intel.ebsqa.wrappers;

/**
 * Browser wrapper; EmailableReport creates one and RestAPIWrapper names its logger after it.
 */
public class SeleniumWrapper {

	/**
	 * Takes no arguments and sets up nothing in this class.
	 */
	public SeleniumWrapper() {
	}
}
