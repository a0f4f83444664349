/*
 * Holds a response's input stream and body, starting as null and an empty string.
 */
package app.scraper;

import java.io.InputStream;

public class ResponseHolder {
	InputStream stream;
	String body;
	public ResponseHolder() {
		stream = null;
		body = "";
	}
}
