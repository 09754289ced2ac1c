/*
 * No-op ProtectCallback; subclasses override success and failed, and the page parsers forward
 * their results to one.
 */
package com.albefen.protect;

public class DefaultCallback implements ProtectCallback {

	@Override
	public void success(Object data) {
	}

	@Override
	public void failed(Object error) {
	}

}
