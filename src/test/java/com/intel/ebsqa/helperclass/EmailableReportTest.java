/*
 * Checks the mail step of the report against a GreenMail SMTP server started fresh for each test.
 * Each test first writes a results file with two cases, one passing and one failing, then asserts
 * on what reached the server.
 */
package com.intel.ebsqa.helperclass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import javax.mail.internet.AddressException;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Mails the report of a results file to a local GreenMail server that smtp.mailer.example
 * resolves to through the test hosts file.
 */
class EmailableReportTest {

	/**
	 * Port 0 lets the server take any free port, so the real port has to be read back once the
	 * server has started.
	 */
	private final GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));

	@BeforeEach
	void startServerAndWriteResults() {
		greenMail.start();
		// The port is only known after start, so it is handed on through the system property
		// mail.smtp.port.
		System.setProperty("mail.smtp.port", String.valueOf(greenMail.getSmtp().getPort()));
		// The results file is shared with TestStepsXMLFileTest, so it is deleted first; the report
		// then counts only the two cases below.
		TestStepsXMLFileTest.resultsFile.delete();
		TestStepsXMLFile xmlFile = new TestStepsXMLFile();
		xmlFile.CreateTestCasesInXMLFormat("TC1", "login works", "PASS", "", "1500", "t0", "t1");
		xmlFile.CreateTestCasesInXMLFormat("TC2", "search works", "FAIL", "expected <3> results", "2500", "t1", "t2");
	}

	@AfterEach
	void stopServer() {
		greenMail.stop();
	}

	@Test
	void reportIsMailedToEveryRecipient() throws Exception {
		EmailableReport.sendEmailReport("QA", "Shop", "a@x.example;b@y.example", "Smoke");

		MimeMessage[] messages = greenMail.getReceivedMessages();
		// GreenMail keeps one copy per delivered recipient, so two addresses give two messages.
		assertEquals(2, messages.length);
		assertEquals("a@x.example", messages[0].getAllRecipients()[0].toString());
		// Both addresses sit on the same message rather than on one message each.
		assertEquals(2, messages[0].getAllRecipients().length);
		assertEquals("Shop Smoke Execution Results Report | QA", messages[0].getSubject());
		String body = (String) messages[1].getContent();
		// The summary row reads 2 cases in all, 1 passed in green and 1 failed in red.
		assertTrue(body.contains("<b>2</b></td><td align='center' style=\"color: green;\"><b>1</b></td>"
				+ "<td align='center' style=\"color: red;\"><b>1</b></td>"), body);
		// The angle brackets in the error text come back HTML-escaped in the body.
		assertTrue(body.contains("expected &lt;3&gt; results"), body);
	}

	@Test
	void anEmptyRecipientStopsTheMail() {
		// The empty address between the two semicolons makes the call throw, and no message at all
		// is delivered.
		assertThrows(AddressException.class,
				() -> EmailableReport.sendEmailReport("QA", "Shop", "a@x.example;;b@y.example", "Smoke"));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}
}
