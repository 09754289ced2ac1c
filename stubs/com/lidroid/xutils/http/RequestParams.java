// Stand-in for xUtils 2's com.lidroid.xutils.http.RequestParams (no registry serves xUtils 2):
// query-string parameters and file parts of a request.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
	private final List<String[]> queryParams = new ArrayList<String[]>();
	private final List<Object[]> fileParams = new ArrayList<Object[]>();

	public void addQueryStringParameter(String name, String value) {
		queryParams.add(new String[] { name, value });
	}

	/**
	 * Only this File overload exists here; xUtils 2 also accepts plain string body parameters.
	 */
	public void addBodyParameter(String name, File file) {
		fileParams.add(new Object[] { name, file });
	}

	public List<String[]> getQueryStringParams() {
		return queryParams;
	}

	public List<Object[]> getFileParams() {
		return fileParams;
	}
}
