/*
 * Holds one file upload for FormParams; a null name becomes a placeholder.
 */
package com.bririlin.callback;

import java.io.InputStream;

class FilePart {
	public String fileName;
	public InputStream stream;
	public String contentType;
	public String getFileName() {
		return (fileName != null) ? fileName : "nofilename";
	}
}
