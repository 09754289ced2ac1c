/*
 * Picks resultStatus and result out of the SDK's semicolon-separated answer; memo and any unknown
 * parts are ignored.
 */
package com.bririlin.alipay;

import android.text.TextUtils;

/**
 * The billing SDK's pay answer, "resultStatus={9000};memo={...};result={...}", split into its
 * parts.
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult)) {
			// Empty input leaves both fields null.
			return;
		}
		String[] parts = rawResult.split(";");
		for (String part : parts) {
			// This is checked before "result", because "resultStatus" also starts with that word.
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			}
		}
	}

	private String valueOf(String content, String key) {
		String prefix = key + "={";
		int start = content.indexOf(prefix);
		// For "resultStatus={9000}" the prefix ends at 14 and the last brace is at 18, giving
		// "9000". A malformed part gives "".
		int end = content.lastIndexOf("}");
		if (start < 0 || end < start + prefix.length()) {
			return "";
		}
		return content.substring(start + prefix.length(), end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
