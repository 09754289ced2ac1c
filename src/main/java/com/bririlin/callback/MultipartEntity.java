/*
 * Builds a multipart/form-data request body in a byte array as parts are added: each addText or
 * addFile call writes a boundary line, the headers and the content right away. Reading the length
 * or the content, or calling writeTo, first writes the closing boundary once. All parts must
 * therefore be added before the first read, after which the bytes can be read any number of times.
 */
package com.bririlin.callback;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * multipart/form-data body (RFC 7578) of a FormParams' text fields and files, built in memory.
 * The closing boundary is written after the file marked last, or on first read if none was.
 */
class MultipartEntity implements HttpEntity {
	private static final char[] BOUNDARY_CHARS = FormParams.SAFE_CHARS;
	private static final String CRLF = "\r\n";

	private final String boundary;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private boolean closed = false;

	MultipartEntity(FormParams params) {
		StringBuilder sb = new StringBuilder();
		Random random = new Random();
		// The boundary is 30 characters drawn at random from BOUNDARY_CHARS with java.util.Random,
		// and it stays the same for the life of the entity.
		for (int i = 0; i < 30; i++) {
			sb.append(BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)]);
		}
		boundary = sb.toString();
	}

	public void addText(String key, String value) {
		try {
			write("--" + boundary + CRLF);
			write("Content-Disposition: form-data; name=\"" + escape(key) + "\"" + CRLF);
			write("Content-Type: text/plain; charset=UTF-8" + CRLF + CRLF);
			write(value + CRLF);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void addFile(String key, String fileName, InputStream stream, boolean isLast) {
		addFile(key, fileName, stream, "application/octet-stream", isLast);
	}

	/** Reads the stream to its end and closes it. */
	public void addFile(String key, String fileName, InputStream stream, String contentType, boolean isLast) {
		try {
			write("--" + boundary + CRLF);
			write("Content-Disposition: form-data; name=\"" + escape(key) + "\"; filename=\""
					+ escape(fileName) + "\"" + CRLF);
			write("Content-Type: " + contentType + CRLF);
			write("Content-Transfer-Encoding: binary" + CRLF + CRLF);
			byte[] buf = new byte[4096];
			int n;
			while ((n = stream.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			write(CRLF);
			if (isLast) {
				close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static String escape(String s) {
		// Backslashes are escaped first, so the backslashes added for quotes are not doubled. CR
		// and LF become spaces, so a name cannot break the header line.
		return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", " ").replace("\n", " ");
	}

	private void write(String s) throws IOException {
		out.write(s.getBytes("UTF-8"));
	}

	private void close() throws IOException {
		// The closed flag keeps the closing boundary from being written twice, for example when
		// getContentLength and then writeTo each call body().
		if (!closed) {
			write("--" + boundary + "--" + CRLF);
			closed = true;
		}
	}

	private byte[] body() {
		try {
			close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toByteArray();
	}

	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public boolean isChunked() {
		return false;
	}

	@Override
	public long getContentLength() {
		// Each call copies the whole buffer, so the length matches what a following writeTo sends
		// as long as no parts are added in between.
		return body().length;
	}

	@Override
	public Header getContentType() {
		return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
	}

	@Override
	public Header getContentEncoding() {
		return null;
	}

	@Override
	public InputStream getContent() {
		return new ByteArrayInputStream(body());
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		outstream.write(body());
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void consumeContent() {
		// The body is held in memory; there is no stream to release.
	}
}
