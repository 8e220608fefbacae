package com.intel.ebsqa.listeners;

/**
 * Event listener of the test runs; TakeScreenShot names its logger after it.
 */
public class customEventListener {
}
