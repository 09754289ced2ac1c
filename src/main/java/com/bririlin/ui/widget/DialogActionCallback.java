/*
 * Receives confirm and cancel notifications from DialogBuilder's button handlers.
 */
package com.bririlin.ui.widget;

public interface DialogActionCallback {
	public void onConfirm(ThemedDialog dialog);

	public void cancel();

	public void cancel(ThemedDialog dialog);

}
