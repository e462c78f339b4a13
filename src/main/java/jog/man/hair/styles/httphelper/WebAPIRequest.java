/*
 * Sends one HTTP POST and hands back the reply parsed as a DOM Document, with null standing for
 * every kind of failure, so callers must treat null as no data.
 */
package jog.man.hair.styles.httphelper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class WebAPIRequest {

	/**
	 * Posts the request as the body and parses the reply as XML. Any failure (bad URL, no
	 * host, a status that is not 2xx, a body that is not XML) gives null.
	 */
	public Document performPost(String url, String request) 
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Writing to the output stream after setDoOutput(true) turns the request into a POST
			// carrying the given text as its body.
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(request.getBytes("UTF-8"));
			out.close();

			// Integer division keeps only the status class: 200 to 299 give 2 and pass, while 404
			// gives 4 and returns null before the body is read.
			if (connection.getResponseCode() / 100 != 2)
			{
				return null;
			}
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(connection.getInputStream());
		} catch (Exception e) 
		{
			e.printStackTrace();
			return null;
		}
	}
}
