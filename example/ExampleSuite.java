import com.intel.ebsqa.helperclass.EmailableReport;
import com.intel.ebsqa.helperclass.TakeScreenShot;
import com.intel.ebsqa.helperclass.TestStepsXMLFile;
import com.intel.ebsqa.wrappers.LoggerWrapper;
import com.intel.ebsqa.wrappers.RestAPIWrapper;

import io.restassured.http.Method;

import java.time.Instant;

/**
 * Example of a test suite that uses the helpers: records two test cases with a step each, calls a
 * URL through RestAPIWrapper as a third test case, saves a full screenshot and mails the report.
 * Arguments: the URL to call and the semicolon-separated mail addresses.
 */
public class ExampleSuite {

	public static void main(String[] args) throws Exception {
		LoggerWrapper log = new LoggerWrapper(ExampleSuite.class);
		TestStepsXMLFile results = new TestStepsXMLFile();

		results.CreateTestCasesInXMLFormat("TC01", "Login page opens", "PASS", "", "1200", Instant.now().toString(), Instant.now().toString());
		// A step goes under an already written case with the same id, so each case is written
		// before its steps.
		results.CreateTestStepsInXMLFormat("TC01", "Open the login page", "PASS", "");
		results.CreateTestCasesInXMLFormat("TC02", "Search finds items", "FAIL", "Expected 3 items, found 0", "800", Instant.now().toString(), Instant.now().toString());
		results.CreateTestStepsInXMLFormat("TC02", "Search for widget", "FAIL", "No results");

		String startedAt = Instant.now().toString();
		long started = System.currentTimeMillis();
		RestAPIWrapper api = new RestAPIWrapper(null, 0);
		// Stays empty only when the request returned true and threw nothing, so TC03 is PASS
		// exactly then.
		String error = "";
		try {
			if (!api.processRequest(args[0], Method.GET, null, null, null))
				error = "Response code " + api.getResponseCode();
		} catch (Exception ex) {
			error = ex.toString();
		}
		// Duration is the elapsed milliseconds since started; a call taking 350 ms is recorded as
		// "350".
		results.CreateTestCasesInXMLFormat("TC03", "GET " + args[0] + " answers 200", error.isEmpty() ? "PASS" : "FAIL", error,
				String.valueOf(System.currentTimeMillis() - started), startedAt, Instant.now().toString());

		// The path has no extension; the screenshot is written to this path plus ".png".
		String screenshot = log.getTestResultsFolder() + "/Screenshot_" + log.getEventTime();
		TakeScreenShot.takeFullScreenShot(screenshot);

		EmailableReport.sendEmailReport("Local", "Example", args[1], "Smoke");

		System.out.println("Results file: " + TestStepsXMLFile.xmlFilePath);
		System.out.println("Screenshot: " + screenshot + ".png");
	}
}
