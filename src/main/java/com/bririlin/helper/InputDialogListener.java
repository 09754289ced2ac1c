/*
 * Callbacks for the input dialog's two buttons; onConfirm receives the trimmed text.
 */
package com.bririlin.helper;

public abstract interface InputDialogListener {
  public abstract void onCancel(ThemedDialog dialog);
  
  public abstract void onConfirm(String msg, ThemedDialog dialog);
}
