package com.cognizant.gto.ccap.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the info servlet of the CCAP web application (CCAPWeb/CcapInfoServlet), which lies
 * outside this project. It answers a POST with action=dbdetails with the database details it was
 * started with, as one line of XML, and refuses any other action.
 *
 * Usage: java com.cognizant.gto.ccap.stubs.CcapInfoServletStub port jdbcUrl driver user password
 */
public class CcapInfoServletStub implements HttpHandler {

	private final String host;
	private final String driver;
	private final String user;
	private final String password;

	public CcapInfoServletStub(String host, String driver, String user, String password) {
		this.host = host;
		this.driver = driver;
		this.user = user;
		this.password = password;
	}

	public static HttpServer start(int port, String host, String driver, String user, String password)
			throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/CCAPWeb/CcapInfoServlet", new CcapInfoServletStub(host, driver, user, password));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2], args[3], args[4]);
		System.out.println("CcapInfoServlet stand-in listening on port " + server.getAddress().getPort());
	}

	public void handle(HttpExchange exchange) throws IOException {
		String action = null;
		for (String pair : readBody(exchange.getRequestBody()).split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2 && "action".equals(URLDecoder.decode(nameValue[0], "UTF-8"))) {
				action = URLDecoder.decode(nameValue[1], "UTF-8");
			}
		}
		if (!"POST".equals(exchange.getRequestMethod()) || !"dbdetails".equals(action)) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		String xml = new StringBuilder("<dbdetails><host>").append(escape(host))
				.append("</host><driver>").append(escape(driver))
				.append("</driver><user>").append(escape(user))
				.append("</user><password>").append(escape(password))
				.append("</password></dbdetails>\n").toString();
		byte[] answer = xml.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, answer.length);
		OutputStream out = exchange.getResponseBody();
		out.write(answer);
		out.close();
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
			body.write(buffer, 0, n);
		}
		return body.toString("UTF-8");
	}

	private static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
