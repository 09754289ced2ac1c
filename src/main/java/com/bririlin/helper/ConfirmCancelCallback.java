/*
 * Receives positive and negative button clicks, from ConfirmClickListener2 and
 * CancelClickListener2, each with the clicked dialog.
 */
package com.bririlin.helper;

import android.content.DialogInterface;

/**
 * 
 *	@category 确认取消HelperClass
 *
 */
public interface ConfirmCancelCallback {
    void onConfirm(DialogInterface dialog);

    void cancel(DialogInterface dialog2);
}
