/*
 * Starts two JDK HTTP servers before each test, one as the target and one standing in as a proxy,
 * and sends requests through RestAPIWrapper. Each server records what it received as one line of
 * text, and the tests compare those lines and the wrapper's getters. processRequest is expected to
 * return true only for a 200 response, and the proxy to be used only when both a host and a port
 * are given.
 */
package com.intel.ebsqa.wrappers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.restassured.http.Method;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Sends requests through RestAPIWrapper to JDK HTTP servers on 127.0.0.1.
 */
class RestAPIWrapperTest {

	private HttpServer target, proxy;
	// what each server saw: method, path, one header and the body
	private final List<String> targetSaw = new ArrayList<>(), proxySaw = new ArrayList<>();

	@BeforeEach
	void startServers() throws Exception {
		target = start(targetSaw, "{\"name\":\"widget\",\"count\":3}");
		proxy = start(proxySaw, "{\"via\":\"proxy\"}");
	}

	@AfterEach
	void stopServers() {
		// A delay of 0 stops each server at once, without waiting for exchanges still open.
		target.stop(0);
		proxy.stop(0);
	}

	@Test
	void getReturnsTrueAndTheGettersReadTheResponse() {
		// A null host with port 0 means no proxy.
		RestAPIWrapper api = new RestAPIWrapper(null, 0);
		HashMap<String, String> headers = new HashMap<>();
		headers.put("X-Token", "abc");

		assertTrue(api.processRequest(url("/items"), Method.GET, headers, null, null));
		assertEquals(200, api.getResponseCode());
		assertEquals("HTTP/1.1 200 OK", api.getStatusLine());
		assertEquals("{\"name\":\"widget\",\"count\":3}", api.getMsgBodyAsString());
		// The JSON body maps to a Map whose count of 3 compares equal to the Integer 3.
		assertEquals(Map.of("name", "widget", "count", 3), api.getMsgAsObject(Map.class));
		// The trailing space is the empty body of the GET.
		assertEquals(List.of("GET /items abc "), targetSaw);
	}

	@Test
	void bodyAndFormParametersReachTheServer() {
		RestAPIWrapper api = new RestAPIWrapper(null, 0);
		assertTrue(api.processRequest(url("/body"), Method.POST, null, "{\"id\":7}", null));
		HashMap<String, String> form = new HashMap<>();
		form.put("user", "ann");
		// Form parameters reach the server URL-encoded as user=ann; with no headers given, the
		// token field records null.
		assertTrue(api.processRequest(url("/form"), Method.POST, null, null, form));

		assertEquals(List.of("POST /body null {\"id\":7}", "POST /form null user=ann"), targetSaw);
	}

	@Test
	void otherStatusOrNoUrlReturnsFalse() {
		RestAPIWrapper api = new RestAPIWrapper(null, 0);
		// A 404 gives false, but the response code is still read.
		assertFalse(api.processRequest(url("/missing"), Method.GET, null, null, null));
		assertEquals(404, api.getResponseCode());
		// A null URL gives false without throwing.
		assertFalse(api.processRequest(null, Method.GET, null, null, null));
	}

	@Test
	void proxyIsUsedOnlyWithHostAndPort() {
		// With a proxy host and port, only the proxy server sees the request and answers it
		// itself; the target gets nothing.
		assertTrue(new RestAPIWrapper("127.0.0.1", proxy.getAddress().getPort()).processRequest(url("/items"), Method.GET, null, null, null));
		assertEquals(1, proxySaw.size());
		assertTrue(targetSaw.isEmpty());

		// Port 0 turns the proxy off even with a host, so this request reaches the target
		// directly.
		assertTrue(new RestAPIWrapper("127.0.0.1", 0).processRequest(url("/items"), Method.GET, null, null, null));
		assertEquals(1, proxySaw.size());
		assertEquals(1, targetSaw.size());
	}

	private String url(String path) {
		return "http://127.0.0.1:" + target.getAddress().getPort() + path;
	}

	private static HttpServer start(List<String> saw, String json) throws Exception {
		// Port 0 binds a free port, and a backlog of 0 leaves the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The root context takes every path, so one handler serves /items, /body, /form and
		// /missing.
		server.createContext("/", exchange -> {
			saw.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
					+ exchange.getRequestHeaders().getFirst("X-Token") + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] body = json.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			// Only /missing gets 404; every other path gets 200, always with the same JSON body
			// and its exact length.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			// Closing the exchange ends the response so the client is not left waiting.
			exchange.close();
		});
		server.start();
		return server;
	}
}
