/*
 * Stand-in for the feed host that Constant names, which can't be reached here. It answers GET
 * and POST for /<file> with stubs/feeds/<file> as text/xml, and 404 when there is none.
 * Run by hand: java stubs/server/FeedServer.java PORT (from the project's root).
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {

	// Starts the server on the loopback address; port 0 takes a free one.
	public static HttpServer start(int port) throws IOException 
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			File feed = new File("stubs/feeds", new File(exchange.getRequestURI().getPath()).getName());
			boolean found = feed.isFile();
			byte[] body = found ? Files.readAllBytes(feed.toPath()) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException 
	{
		start(Integer.parseInt(args[0]));
	}
}
