package com.albefen.config;

/**
 * Network settings shared by the request code.
 */
public class NetConfig {
	/** Seconds a request waits for an answer before its one retry. */
	public static final int TIMEOUT_SECONDS = 10;
}
