/*
 * Called once an upload has ended, whether it succeeded or failed.
 */
package com.bririlin.helper;

public interface UploadDoneListener {
	public abstract void onUploadComplete();
}
