/*
 * Records test results as TestNG-style XML in a single file whose path comes from the logger's
 * results folder and event time. CreateTestCasesInXMLFormat creates the file with a testng-results
 * root, or parses it and either updates the test-method elements whose name matches or appends a
 * new one. CreateTestStepsInXMLFormat adds or updates test-steps children under the matching
 * test-method, but only once the file exists, so a test case must be recorded before its steps.
 * Each call parses and rewrites the whole file. Every exception is printed and swallowed, so
 * callers get no failure signal.
 */
package com.intel.ebsqa.helperclass;

import com.intel.ebsqa.wrappers.LoggerWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TestStepsXMLFile {

	/**
	 * Besides logging, this logger supplies the results folder and event time that make up the XML
	 * file path.
	 */
	static LoggerWrapper log = new LoggerWrapper(TestStepsXMLFile.class);
	/**
	 * Static, so it is shared by all instances; it stays null until the first call and is
	 * overwritten by each call to either method.
	 */
	public static String xmlFilePath=null;

	/**
	 * This method is used to create/update test case data details into XML format
	 */
	public void CreateTestCasesInXMLFormat(String testCaseId, String testCaseDescription,String testCaseStatus,String testCaseError, String durationInMS, String tcStartedAt, String tcFinishedAt)
	{
		List<String>testCaseIds = new ArrayList<String>();
		// The path is rebuilt on every call, for example folder "out" and event time "E" give
		// "out/TestResults_E.xml". Calls only add to the same file while the logger keeps
		// returning the same event time.
		xmlFilePath =log.getTestResultsFolder()+"/TestResults_"+log.getEventTime()+".xml";
		try {
			DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
			// A file containing a DOCTYPE declaration makes parsing throw SAXException, which the
			// catch below prints, and the file is then left unwritten.
			documentFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();
			XPathFactory xPathfactory = XPathFactory.newInstance();
			// This empty document is used only in the branch where no file exists yet.
			Document document = documentBuilder.newDocument();
			XPath xpath = xPathfactory.newXPath();
			// bind the test case id as an XPath variable so quotes in it don't break the expression
			xpath.setXPathVariableResolver(variableName -> String.valueOf(testCaseId));

			if (new File(xmlFilePath).exists()) {
				Document doc = documentBuilder.parse(xmlFilePath);
				// Matches test-method children of any testng-results element that have a name
				// attribute; their names are collected only for the membership check below.
				XPathExpression expr = xpath.compile("//testng-results/test-method[@name]");
				NodeList nodeList = (NodeList) expr.evaluate(doc, XPathConstants.NODESET);
				for(int i=0;i<nodeList.getLength();i++) {
					testCaseIds.add(nodeList.item(i).getAttributes().getNamedItem("name").getNodeValue());
				}
				// An existing name is updated in place rather than added again, and every element
				// with that name is changed.
				if(testCaseIds.contains(testCaseId)) {
					XPathExpression testCaseIdExp = xpath.compile("//testng-results/test-method[@name=$testCaseId]");
					NodeList testCaseIdNodeList = (NodeList) testCaseIdExp.evaluate(doc, XPathConstants.NODESET);
					for(int idx=0;idx<testCaseIdNodeList.getLength();idx++) {

						// This relies on each matching element already having all six attributes,
						// as the create branches write them. If one is missing, getNamedItem
						// returns null and the NullPointerException reaches the final catch before
						// the transform, so the file stays unchanged.
						testCaseIdNodeList.item(idx).getAttributes().getNamedItem("status").setTextContent(testCaseStatus);
						testCaseIdNodeList.item(idx).getAttributes().getNamedItem("error").setTextContent(testCaseError);
						testCaseIdNodeList.item(idx).getAttributes().getNamedItem("duration-ms").setTextContent(durationInMS);
						testCaseIdNodeList.item(idx).getAttributes().getNamedItem("description").setTextContent(testCaseDescription);
						testCaseIdNodeList.item(idx).getAttributes().getNamedItem("started-at").setTextContent(tcStartedAt);
						testCaseIdNodeList.item(idx).getAttributes().getNamedItem("finished-at").setTextContent(tcFinishedAt);
					}
					// update existing file with the changed test case
					TransformerFactory transformerFactory = TransformerFactory.newInstance();
					Transformer transformer = transformerFactory.newTransformer();
					DOMSource domSource = new DOMSource(doc);
					StreamResult streamResult = new StreamResult(new File(xmlFilePath));
					// With the default Transformer settings the whole document overwrites the
					// file, without indentation.
					transformer.transform(domSource, streamResult);

				}
				else
				{
					// get root element
					Element root = doc.getDocumentElement();
					// create test-method element
					Element testCase = doc.createElement("test-method");
					// The element is appended as the root's last child, so test cases appear in
					// the order they were first reported.
					root.appendChild(testCase);
					// set attributes to test-method element
					Attr name = doc.createAttribute("name");
					name.setValue(testCaseId);
					testCase.setAttributeNode(name);

					Attr description = doc.createAttribute("description");
					description.setValue(testCaseDescription);
					testCase.setAttributeNode(description);

					Attr status = doc.createAttribute("status");
					status.setValue(testCaseStatus);
					testCase.setAttributeNode(status);

					Attr error = doc.createAttribute("error");
					error.setValue(testCaseError);
					testCase.setAttributeNode(error);

					Attr startedAt = doc.createAttribute("started-at");
					startedAt.setValue(tcStartedAt);
					testCase.setAttributeNode(startedAt);

					Attr finishedAt = doc.createAttribute("finished-at");
					finishedAt.setValue(tcFinishedAt);
					testCase.setAttributeNode(finishedAt);

					Attr duration = doc.createAttribute("duration-ms");
					duration.setValue(durationInMS);
					testCase.setAttributeNode(duration);

					// update existing file by appending new node
					TransformerFactory transformerFactory = TransformerFactory.newInstance();
					Transformer transformer = transformerFactory.newTransformer();
					DOMSource domSource = new DOMSource(doc);
					StreamResult streamResult = new StreamResult(new File(xmlFilePath));
					transformer.transform(domSource, streamResult);

				}

				testCaseIds.clear();
			} 
			else {
				// root element
				Element root = document.createElement("testng-results");
				document.appendChild(root);

				// create a child to the root element
				Element testCase = document.createElement("test-method");
				root.appendChild(testCase);

				// set attributes to the child
				Attr name = document.createAttribute("name");
				name.setValue(testCaseId);
				testCase.setAttributeNode(name);

				Attr description = document.createAttribute("description");
				description.setValue(testCaseDescription);
				testCase.setAttributeNode(description);

				Attr status = document.createAttribute("status");
				status.setValue(testCaseStatus);
				testCase.setAttributeNode(status);

				Attr error = document.createAttribute("error");
				error.setValue(testCaseError);
				testCase.setAttributeNode(error);

				Attr startedAt = document.createAttribute("started-at");
				startedAt.setValue(tcStartedAt);
				testCase.setAttributeNode(startedAt);

				Attr finishedAt = document.createAttribute("finished-at");
				finishedAt.setValue(tcFinishedAt);
				testCase.setAttributeNode(finishedAt);

				Attr duration = document.createAttribute("duration-ms");
				duration.setValue(durationInMS);
				testCase.setAttributeNode(duration);

				// write the new file
				TransformerFactory transformerFactory = TransformerFactory.newInstance();
				Transformer transformer = transformerFactory.newTransformer();
				DOMSource domSource = new DOMSource(document);
				StreamResult streamResult = new StreamResult(new File(xmlFilePath));
				transformer.transform(domSource, streamResult);
			}

		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (SAXException | IOException e) {
			e.printStackTrace();
		} catch (TransformerException tfe) {
			tfe.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * This method is used to add or update test step data under the matching test-method element
	 * @param testCaseId Test method name
	 */
	public void CreateTestStepsInXMLFormat(String testCaseId,String testStepDescription,String testStepStatus, String error) 
	{
		// Collects the step descriptions found under the matching test case, for the membership
		// check below.
		List<String>testStepDescriptions = new ArrayList<String>();
		xmlFilePath =log.getTestResultsFolder()+"/TestResults_"+log.getEventTime()+".xml";
		try {

			DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
			documentFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();
			XPathFactory xPathfactory = XPathFactory.newInstance();
			XPath xpath = xPathfactory.newXPath();
			// bind the values as XPath variables so quotes in them don't break the expressions
			xpath.setXPathVariableResolver(variableName -> "testCaseId".equals(variableName.getLocalPart())
					? String.valueOf(testCaseId) : String.valueOf(testStepDescription));

			// With no file there is no branch at all, so steps reported before their test case are
			// dropped silently.
			if (new File(xmlFilePath).exists()) {
				Document doc = documentBuilder.parse(xmlFilePath);
				XPathExpression testCaseIdExp = xpath.compile("//testng-results/test-method[@name=$testCaseId]");
				NodeList testCaseIdNodeList = (NodeList) testCaseIdExp.evaluate(doc, XPathConstants.NODESET);
				Element testStep  =null;
				// Runs once for each test-method with this name. If none match, no step is added,
				// yet the file is still rewritten below.
				for(int idx=0;idx<testCaseIdNodeList.getLength();idx++) {
					// The query selects by name from the document root, not relative to the
					// current element, so with two same-named test-methods it collects steps from
					// both. The list is not cleared between iterations.
					XPathExpression testStepDescriptionExp = xpath.compile("//testng-results/test-method[@name=$testCaseId]/test-steps[@teststep-description]" );
					NodeList testStepDescriptionNodeList = (NodeList) testStepDescriptionExp.evaluate(doc, XPathConstants.NODESET);
					for(int i=0;i<testStepDescriptionNodeList.getLength();i++) {
						testStepDescriptions.add(testStepDescriptionNodeList.item(i).getAttributes().getNamedItem("teststep-description").getNodeValue());
					}
					// For example, if the test case already has a step "login", calling with
					// "login" updates its status and error. Calling with "logout" appends a new
					// test-steps element.
					if(testStepDescriptions.contains(testStepDescription)) {
						// The resolver binds both variables: $testCaseId to the test case id and
						// any other variable name to the step description.
						XPathExpression testStepDescriptionValueExp = xpath.compile("//testng-results/test-method[@name=$testCaseId]/test-steps[@teststep-description=$testStepDescription]" );
						NodeList testStepDescriptionValueNodeList = (NodeList) testStepDescriptionValueExp.evaluate(doc, XPathConstants.NODESET);
						for(int des=0;des<testStepDescriptionValueNodeList.getLength();des++)
						{
							testStepDescriptionValueNodeList.item(des).getAttributes().getNamedItem("teststep-description").setTextContent(testStepDescription);
							testStepDescriptionValueNodeList.item(des).getAttributes().getNamedItem("teststep-status").setTextContent(testStepStatus);
							// As in the test-case update, this assumes that all three step
							// attributes already exist on every matched element.
							testStepDescriptionValueNodeList.item(des).getAttributes().getNamedItem("teststep-error").setTextContent(error);
						}
					}
					else 
					{
						testStep  = (Element)testCaseIdNodeList.item(idx);
						Element testStepElement = doc.createElement("test-steps");
						// New steps go after the existing children, so steps keep the order in
						// which they were first reported.
						testStep.appendChild(testStepElement);

						Attr teststepDescription = doc.createAttribute("teststep-description");
						teststepDescription.setValue(testStepDescription);
						testStepElement.setAttributeNode(teststepDescription);

						Attr teststepStatus = doc.createAttribute("teststep-status");
						teststepStatus.setValue(testStepStatus);
						testStepElement.setAttributeNode(teststepStatus);

						Attr teststepError = doc.createAttribute("teststep-error");
						teststepError.setValue(error);
						testStepElement.setAttributeNode(teststepError);

						testCaseIdNodeList.item(idx).getParentNode().insertBefore(testStep, testCaseIdNodeList.item(idx));
					}
				}
				// update existing file with the test step changes
				TransformerFactory transformerFactory = TransformerFactory.newInstance();
				// The rewrite happens whenever the file exists, even if nothing in the document
				// changed.
				Transformer transformer = transformerFactory.newTransformer();
				DOMSource domSource = new DOMSource(doc);
				StreamResult streamResult = new StreamResult(new File(xmlFilePath));
				transformer.transform(domSource, streamResult);
				testStepDescriptions.clear();
			}

		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (SAXException | IOException e) {
			e.printStackTrace();
		} catch (TransformerException tfe) {
			tfe.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
