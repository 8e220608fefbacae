/*
 * Builds an HTML summary from an XML test-results file and mails it over SMTP. sendEmailReport
 * stores the report path, subject and recipients in static fields. getTC then parses the
 * test-method elements, keeps the pass and fail totals in static fields, and returns one row per
 * test. buildHtml turns the totals and rows into mailBody, and sendEmail sends that body. All
 * state lives in public static fields, so the steps must run in this order, and two reports built
 * at once would overwrite each other's values.
 */
package com.intel.ebsqa.helperclass;

import com.intel.ebsqa.wrappers.LoggerWrapper;
import com.intel.ebsqa.wrappers.SeleniumWrapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class EmailableReport {

	/**
	 * sendEmailReport fills the subject, recipients, environment, application and suite fields.
	 * getTC fills the three totals, and buildHtml writes mailBody, which sendEmail reads.
	 */
	public static String suiteName = "";
	public static String hostName = "";
	public static String osVersion = "";
	public static String teamCityBuildURL = "";
	public static String smartLogPath = "";
	public static String totalTC = "";
	public static String totalPassedTC = "";
	public static String totalFailedTC = "";
	public static String environmentValue = "";
	public static String applicationValue = "";
	public static String mailBody = "";
	public static String mailTOList = "";
	public static String mailSubject = "";
	public static String reportFilesPath = "";
	public static String reportFilePath = "";
	public static String htmlString = "";
	public static String suiteValue = "";

	/**
	 * The logger supplies the results folder and event time that form the XML path, and it records
	 * host lookup failures.
	 */
	static LoggerWrapper log = new LoggerWrapper(EmailableReport.class);
	static SeleniumWrapper seleniumObj;

	
    /**
     * function to send HTML report on configured mail address
     * 
     * @param environment: environment name
     * @param applicationName: application name
     * @param mailToList: email address list to send mail
     * @param suiteName: test suite name
     * 
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws AddressException
     * @throws MessagingException when the mail server can't be reached or refuses the report
     * @throws XPathExpressionException
     */
	public static void sendEmailReport(String environment, String applicationName, String mailToList, String suiteName) throws IOException, SAXException, ParserConfigurationException, AddressException, MessagingException, XPathExpressionException{

		seleniumObj = new SeleniumWrapper();
		// The report must sit at <results folder>/TestResults_<event time>.xml, so the logger has
		// to give the same folder and time the results were written with. For example, folder
		// "out" and time "T1" give "out/TestResults_T1.xml". If the file is missing, parsing
		// throws.
		reportFilePath = log.getTestResultsFolder() + "/TestResults_" + log.getEventTime() + ".xml";
		applicationValue =applicationName;
		environmentValue=environment;
		suiteValue = suiteName;
		// Application "Shop", suite "Smoke" and environment "QA" give the subject "Shop Smoke
		// Execution Results Report | QA".
		mailSubject = applicationValue + " " + suiteValue + " Execution Results Report | " + environmentValue;
		mailTOList=mailToList;

		// Order matters here: buildHtml reads the totals that getTC stores, and sendEmail reads
		// the mailBody that buildHtml writes.
		String[][] tcValues = getTC();
		buildHtml(tcValues);

		sendEmail();
	}

	/* Reads the test-method entries of the XML report and counts passed and failed tests */
	private static String[][] getTC() throws IOException, SAXException, ParserConfigurationException{
		// failMessage persists across iterations and changes only on a FAIL. A passing row can
		// therefore carry an earlier failure's text in column 3, but buildHtml shows that column
		// only for FAIL rows.
		int passed = 0;
		int failed = 0;
		String failMessage = "";
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// These settings stop the parser from fetching or inlining external entity content while
		// it reads the report.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setExpandEntityReferences(false);
		Document doc = factory.newDocumentBuilder().parse(reportFilePath);
		NodeList testNode = doc.getElementsByTagName("test-method");
		// The array has one row per test-method element and seven columns, of which indexes 0 to 4
		// are filled. Rows for nodes without a description attribute stay all null.
		String values[][] = new String[testNode.getLength()][7];
		int j;
		for(int i=0;i<testNode.getLength(); i++){
			Node node = doc.getElementsByTagName("test-method").item(i);
			if(node!=null)
				if(hasAttribute(node.getAttributes(),"description")){

					// Both branches do the same work. The child loop runs its body once and then
					// breaks, so a node counts exactly once whether or not it has children.
					if(node.getChildNodes().getLength()!=0)
						for(j=0;j<node.getChildNodes().getLength();){
							// FAIL in any letter case counts as failed and requires an error
							// attribute. Any other status counts as passed.
							if(node.getAttributes().getNamedItem("status").getNodeValue().equalsIgnoreCase("FAIL")){
								failMessage = node.getAttributes().getNamedItem("error").getNodeValue();
								failed++;
							}
							else 
								passed++;

							// Row layout: 0 name, 1 description, 2 status, 3 failure message, 4
							// duration in milliseconds as text.
							values[i][0] = node.getAttributes().getNamedItem("name").getNodeValue();
							values[i][1] = node.getAttributes().getNamedItem("description").getNodeValue();
							values[i][2] = node.getAttributes().getNamedItem("status").getNodeValue();
							values[i][3] = failMessage;
							values[i][4] = node.getAttributes().getNamedItem("duration-ms").getNodeValue();										
							break;
						}

					else{
						if(node.getAttributes().getNamedItem("status").getNodeValue().equalsIgnoreCase("FAIL")){
							failMessage = node.getAttributes().getNamedItem("error").getNodeValue();
							failed++;
						}
						else 
							passed++;

						values[i][0] = node.getAttributes().getNamedItem("name").getNodeValue();
						values[i][1] = node.getAttributes().getNamedItem("description").getNodeValue();
						values[i][2] = node.getAttributes().getNamedItem("status").getNodeValue();
						values[i][3] = failMessage;
						values[i][4] = node.getAttributes().getNamedItem("duration-ms").getNodeValue();
					}
				}
		}
		totalPassedTC = String.valueOf(passed);
		totalFailedTC = String.valueOf(failed);
		// The total counts only described test methods. For example, 5 passed and 2 failed give
		// "7".
		totalTC = String.valueOf(passed + failed);
		return values;
	}

	/**
	 * Compares attribute names ignoring case and surrounding spaces, so "Description" matches
	 * "description". An empty map gives false.
	 */
	public static boolean hasAttribute(NamedNodeMap attributes, String value){

		for(int i = 0; i < attributes.getLength(); i++){
			Node node = attributes.item(i);
			if(value.toLowerCase().trim().equals(node.getNodeName().toLowerCase().trim()))
				return true;
		}
		return false;
	}

	/* Escapes report text so it is shown as-is in the HTML mail */
	private static String escapeHtml(String text){
		// A null input is returned as null. The ampersand is replaced first so that entities added
		// by the later replacements are not escaped again. For example, "a<b & c" becomes "a&lt;b
		// &amp; c".
		if(text == null)
			return null;
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	private static void buildHtml(String values[][])throws IOException, SAXException, ParserConfigurationException, XPathExpressionException{
		// Numbers only the rows actually written, starting at 1, so skipped rows leave no gaps.
		int testcaseCount = 1;
		StringBuilder htmlBuilder = new StringBuilder();
		htmlBuilder.append("<html>");
		htmlBuilder.append("<head><title>jSMART Test Execution Results Report</title>");
		htmlBuilder.append("</head>");
		htmlBuilder.append("<body>");

		/* Summary table */
		htmlBuilder.append("<center><p><h4 style=\"color: red;\">Company confidential - Internal use only</h4></p><p><h3>Automated Test Execution Report on " + environmentValue + " environment</h3></p></center>");
		// The summary shows the sendEmailReport arguments and the totals that getTC stored.
		htmlBuilder.append("<br><p><b><u>Summary</u></b></p><table border=1 cellspacing=0 cellpadding=0 width=600 id=summarytable><tbody>");
		htmlBuilder.append("<tr><th align='left' bgcolor='#3498DB' style=\"color: white; \">Application Name</th><td colspan='2'>" + applicationValue  + "</td></tr>");
		htmlBuilder.append("<tr><th align='left' bgcolor='#3498DB' style=\"color: white; \">Environment Name</th><td colspan='2'>" + environmentValue + "</td></tr>");
		htmlBuilder.append("<tr><th align='left' bgcolor='#3498DB' style=\"color: white; \">Suite type</th><td colspan='2'>" + suiteValue + "</td></tr>");
		htmlBuilder.append("<tr height=\"40\"><th bgcolor='#3498DB' style=\"color: white; \">Total Test Cases</th><th bgcolor='#3498DB' style=\"color: white; \">Total Passed</th><th bgcolor='#3498DB' style=\"color: white; \">Total Failed</th></tr>");
		htmlBuilder.append("<tr height=\"40\"><td align='center'><b>" + totalTC + "</b></td>" + "<td align='center' style=\"color: green;\"><b>" + totalPassedTC + "</b></td>" + "<td align='center' style=\"color: red;\"><b>" + totalFailedTC + "</b></td></tr>");
		htmlBuilder.append("</tbody></table>");

		/* Test Execution Details table */
		htmlBuilder.append("<hr><p><b><u>Test Execution Detalis</u></b></p> <table border=1 cellspacing=0 cellpadding=0> <tbody> <tr height=\"40\" bgcolor='#3498DB' style=\"color: white; \"> <th>S.No.</th><th>Testcase ID</th><th>Testcase Description</th><th>Execution <br> Status</th><th>Failure Comment</th><th>Execution Time (Seconds)</th></tr>");
		for(int i=0;i<values.length;i++){

			// A row is written only when its name column passes this check. Rows that getTC left
			// unfilled hold null in that column.
			if(!StringUtils.isNullOrBlank(values[i][0])){

				htmlBuilder.append("<tr><td align='center'>" + testcaseCount++ + "</td>");
				htmlBuilder.append("<td align='center'>" + escapeHtml(values[i][0]) + "</td>");
				htmlBuilder.append("<td>" + escapeHtml(values[i][1]) + "</td>");
				// Any status other than FAIL gets a green cell and an empty comment. FAIL rows get
				// a red cell and the stored error text.
				if(!values[i][2].equalsIgnoreCase("FAIL")){
					htmlBuilder.append("<td align='center' bgcolor='#03A24D'>" + escapeHtml(values[i][2]) + "</td>");
					htmlBuilder.append("<td></td>");
				}
				else{
					htmlBuilder.append("<td align='center' bgcolor='#EC7063'>" + escapeHtml(values[i][2]) + "</td>");
					htmlBuilder.append("<td align='center'>" + escapeHtml(values[i][3]) + "</td>");
				}
				// Integer division turns milliseconds into whole seconds, so 2999 shows as 2 and
				// anything under 1000 shows as 0. A non-numeric duration throws
				// NumberFormatException.
				htmlBuilder.append("<td align='center'>" + String.valueOf(Integer.parseInt(values[i][4])/1000) + "</td>");
				htmlBuilder.append("</tr>");

			}
		}
		htmlBuilder.append("</table>");
		htmlBuilder.append("</body></html>");
		// The sign-off is appended after the closing html tag.
		htmlBuilder.append("<p>Thanks<br>QA Automation Team</p>");
		mailBody = htmlBuilder.toString();
	}
	
    /**
     * function to parse string and return data
     * 
     * @param fullData: string which is to be parsed
     * @param name: substring value to parse string
     */
	private static String stringParsing(String fullData, String name) {
		// fullData "host: 'box1', os: 'x'" with name "host" gives the tag "host: '" and returns
		// "box1". The value must be followed by "'," or substring throws.
		String tagName = name.concat(": '");
		String hostFinder = fullData.substring(fullData.indexOf(tagName) + tagName.length());
		return hostFinder.substring(0, hostFinder.indexOf("',"));
	}
	

	private static void sendEmail() throws MessagingException{

		Message message;

		// The sender and relay host are fixed here.
		String from="report-sender@mailer.example";
		String host="smtp.mailer.example";

		//Get the session object
		Properties properties = System.getProperties();
		// The relay is set on the JVM-wide system properties object, so the setting stays for the
		// rest of the process.
		properties.setProperty("mail.smtp.host", host);

		// getDefaultInstance reuses one session per JVM, so property changes made after it is
		// first created may not reach it.
		Session session = Session.getDefaultInstance(properties);

		// Recipients are separated by semicolons; one semicolon gives two addresses. A malformed
		// entry throws AddressException before the message is built.
		String [] sendTo = mailTOList.split(";");
		InternetAddress [] finalTo = new InternetAddress[sendTo.length]; 

		for(int i=0;i<sendTo.length;i++){
			finalTo[i] = new InternetAddress(sendTo[i]);
		}

		try{
			//compose the message
			message = new MimeMessage(session);
			message.setFrom(new InternetAddress(from));
			message.addRecipients(Message.RecipientType.TO,finalTo);
			message.setSubject(mailSubject);
			// The text/html content type makes mail clients render mailBody as markup.
			message.setContent(mailBody, "text/html");   //Setting Email Body as html content

			// Send message
			Transport.send(message);
		}catch(MessagingException mex){
			// The failure is printed and then rethrown, so the caller of sendEmailReport still
			// receives it.
			mex.printStackTrace();
			throw mex;
		}
	}

	private static String getUserName(){
		// Returns the JVM user.name property.
		return System.getProperty("user.name");
	}

	private static String getMachineName(){
		String machineName = "";
		try {
			// If the local host cannot be resolved, the error is logged and an empty string is
			// returned.
			machineName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			log.info(e);
		}
		return machineName;
	}

	private static String getIPAddress(){
		String ipValue = "";
		try {
			// Like getMachineName, this returns an empty string after logging when the host lookup
			// fails.
			ipValue = InetAddress.getLocalHost().getHostAddress().trim();
		} catch (UnknownHostException e) {
			log.info(e);
		}
		return ipValue;
	}

	private static String getOSName(){
		// Returns the JVM os.name property.
		return System.getProperty("os.name");
	}

	private static String getArchitecture(){
		// Returns the JVM os.arch property.
		return System.getProperty("os.arch");
	}

	private static String executeJavaScript(){

		try {
			ScriptEngineManager engineManager = new ScriptEngineManager();
			// If no engine is registered under this name, engine is null and the call below
			// throws. That Throwable, like any script error, is printed and the method returns
			// null.
			ScriptEngine engine = engineManager.getEngineByName("nashorn");
			return (String) engine.eval(
					"for (i = 0; i < coll.length; i++) {"
							+ " coll[i].addEventListener(\"click\", function() {"
							+ "this.classList.toggle(\"active\");"
							+ " var content = this.nextElementSibling;"
							+ " if (content.style.maxHeight){content.style.maxHeight = null;"
							+ " } else {"
							+ " content.style.maxHeight = content.scrollHeight + \"px\"; "
							+ " } "
							+ " });"
							+ "}");
		} catch (final Throwable e) {	 
			e.printStackTrace();
		}
		return null;		
	}
}
