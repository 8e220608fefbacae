/*
 * Checks how test cases and steps are merged into the results file of this run, by parsing the
 * file after the calls. The file is deleted before each test, so every test starts with no file.
 */
package com.intel.ebsqa.helperclass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.intel.ebsqa.wrappers.LoggerWrapper;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes test cases and steps into the results file of this run and reads the file back.
 */
class TestStepsXMLFileTest {

	static final LoggerWrapper log = new LoggerWrapper(TestStepsXMLFileTest.class);
	/**
	 * Built from the same results folder and the one event time per JVM that the helper's file
	 * name is expected to use, so this test and EmailableReportTest read the file the helper
	 * writes.
	 */
	static final File resultsFile = new File(log.getTestResultsFolder(), "TestResults_" + log.getEventTime() + ".xml");

	private final TestStepsXMLFile xmlFile = new TestStepsXMLFile();

	@BeforeEach
	void deleteResultsFile() {
		resultsFile.delete();
	}

	@Test
	void casesAreAddedOncePerIdAndUpdatedInPlace() throws Exception {
		xmlFile.CreateTestCasesInXMLFormat("TC1", "first", "PASS", "", "1000", "t0", "t1");
		xmlFile.CreateTestCasesInXMLFormat("TC2", "second", "PASS", "", "2000", "t1", "t2");
		// A second call for TC1 replaces that case's attributes in place, without adding a node or
		// changing the order.
		xmlFile.CreateTestCasesInXMLFormat("TC1", "first again", "FAIL", "it broke", "3000", "t2", "t3");

		NodeList methods = read("test-method");
		// Cases sit directly under the testng-results element.
		assertEquals("testng-results", methods.item(0).getParentNode().getNodeName());
		assertEquals(2, methods.getLength());
		Element first = (Element) methods.item(0);
		assertEquals("TC1", first.getAttribute("name"));
		// All six attributes come from the later call: first again, FAIL, it broke, 3000, t2, t3.
		assertEquals("first again|FAIL|it broke|3000|t2|t3", String.join("|", first.getAttribute("description"),
				first.getAttribute("status"), first.getAttribute("error"), first.getAttribute("duration-ms"),
				first.getAttribute("started-at"), first.getAttribute("finished-at")));
		assertEquals("TC2", ((Element) methods.item(1)).getAttribute("name"));
		assertEquals("PASS", ((Element) methods.item(1)).getAttribute("status"));
	}

	@Test
	void stepsAreAddedUnderTheirCaseAndUpdatedByDescription() throws Exception {
		// Before any case has been written, a step writes nothing and creates no file.
		xmlFile.CreateTestStepsInXMLFormat("TC1", "too early", "PASS", "");
		assertFalse(resultsFile.exists());

		xmlFile.CreateTestCasesInXMLFormat("TC1", "first", "PASS", "", "1000", "t0", "t1");
		xmlFile.CreateTestCasesInXMLFormat("TC2", "second", "PASS", "", "1000", "t0", "t1");
		xmlFile.CreateTestStepsInXMLFormat("TC2", "open page", "PASS", "");
		xmlFile.CreateTestStepsInXMLFormat("TC2", "click button", "PASS", "");
		// A step with the same case and description updates the status of the existing step, so
		// TC2 ends with two steps, and open page comes first with FAIL.
		xmlFile.CreateTestStepsInXMLFormat("TC2", "open page", "FAIL", "");

		NodeList steps = read("test-steps");
		assertEquals(2, steps.getLength());
		// Steps are nested under the test-method of their case; TC1 gets none.
		assertEquals("TC2", ((Element) steps.item(0).getParentNode()).getAttribute("name"));
		assertEquals("TC2", ((Element) steps.item(1).getParentNode()).getAttribute("name"));
		assertEquals("open page", ((Element) steps.item(0)).getAttribute("teststep-description"));
		assertEquals("FAIL", ((Element) steps.item(0)).getAttribute("teststep-status"));
		assertEquals("click button", ((Element) steps.item(1)).getAttribute("teststep-description"));
		assertEquals("PASS", ((Element) steps.item(1)).getAttribute("teststep-status"));
	}

	private static NodeList read(String tagName) throws Exception {
		// The file is parsed afresh on each call, so each read sees its current content.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(resultsFile).getElementsByTagName(tagName);
	}
}
