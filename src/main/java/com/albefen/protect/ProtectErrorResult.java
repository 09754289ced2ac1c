/*
 * A response whose status is not 1; json holds the whole parsed body, which
 * ProtectResponseListener sets.
 */
package com.albefen.protect;

import org.json.JSONObject;

public class ProtectErrorResult extends BaseResult {
	public JSONObject json;
}
