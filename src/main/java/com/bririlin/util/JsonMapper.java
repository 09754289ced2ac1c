package com.bririlin.util;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Turns a JSON object of a server answer into a model, field by field by name (Gson).
 */
public class JsonMapper {
	private static final Gson GSON = new Gson();

	public static <T> T fromJson(JSONObject json, Class<T> type) {
		// Goes through the text form. Fields the JSON lacks keep their defaults and unknown keys
		// are ignored. A null json throws.
		return GSON.fromJson(json.toString(), type);
	}

	/**
	 * Same as fromJson, as are the other aliases below.
	 */
	public static <T> T parse(JSONObject json, Class<T> type) {
		return fromJson(json, type);
	}

	public static <T> T parseObject(JSONObject json, Class<T> type) {
		return fromJson(json, type);
	}

	public static <T> T toBean(JSONObject json, Class<T> type) {
		return fromJson(json, type);
	}

	public static <T> T toObject(JSONObject json, Class<T> type) {
		return fromJson(json, type);
	}

	public static <T> T fromJsonObject(JSONObject json, Class<T> type) {
		return fromJson(json, type);
	}
}
