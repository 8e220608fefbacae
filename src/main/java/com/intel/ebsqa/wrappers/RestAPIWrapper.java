package com.intel.ebsqa.wrappers;

import io.restassured.RestAssured;
import io.restassured.http.Method;
import io.restassured.response.Response;
import io.restassured.specification.RequestSpecification;

import java.util.HashMap;
import java.util.Map;

/**
 * Performs REST API request operations
 */
public class RestAPIWrapper {
	/**
	 * The logger is tagged with SeleniumWrapper, so lines from this class appear under that name.
	 */
	static LoggerWrapper log = new LoggerWrapper(SeleniumWrapper.class);
	private Response response = null;
	private String  sProxyServer = null;
	private int iProxyServerPort = 0;

	public RestAPIWrapper(String sProxyServer,int iProxyServerPort) {

		this.sProxyServer = sProxyServer;
		this.iProxyServerPort = iProxyServerPort;
	}
	
	/**
	 * Initiate the call to REST API.
	 */
	public boolean processRequest(String sBaseURL,Method requestType,HashMap<String,String> requestHeader,String sBody,HashMap<String,String> formParam) {
		
		if(sBaseURL==null)
			return false;
		
	    // baseURI is a static RestAssured setting, so each request changes it for every other
	    // request in the same JVM.
	    RestAssured.baseURI = sBaseURL;
		RequestSpecification httpRequest = RestAssured.given();
		
		// A proxy is applied only when both a host and a positive port are given; a port of 0
		// means a direct connection.
		if(sProxyServer!=null && iProxyServerPort > 0)
			httpRequest.proxy(sProxyServer, iProxyServerPort);
		
		if(requestHeader!=null) {
			
			for(Map.Entry<String, String> entry : requestHeader.entrySet()) {
		      String key = entry.getKey();
		      String value = entry.getValue();
		      httpRequest.header(key, value);		      
		    }
		}
		
		if(sBody!=null)
			httpRequest.body(sBody);
		
		if(formParam!=null) {
			
			for(Map.Entry<String, String> entry : formParam.entrySet()) {
		      String key = entry.getKey();
		      String value = entry.getValue();
		      httpRequest.formParam(key, value);		      
		    }
		}
		response = httpRequest.request(requestType);
		// Only status 200 counts as success; any other status, including other 2xx codes, returns
		// false.
		if(getResponseCode()==200) {
			log.info("API response code - "+getResponseCode());
			return true;
		}
		else {

			log.error("API response code - "+getResponseCode());
			return false;
		}
	}
	
	/**
	 * Get response code from REST API call.
	 */
	public int getResponseCode() {
		// response is null until processRequest reaches the request, so this getter and the others
		// below throw a NullPointerException if called before that.
		return response.getStatusCode();
	}
	
	/**
	 * Get status line from REST API call.
	 */
	public String getStatusLine() {
		return response.getStatusLine();
	}
	
	/**
	 * Get response message as a string from REST API call.
	 */
	public String getMsgBodyAsString() {
		return response.asString();
	}
	
	/**
	 * Get response message as an object from REST API call.
	 */
	public Object getMsgAsObject(Class objType) {
		return response.getBody().as(objType);
	}
}
