/*
 * Dialog subclass whose only member passes a theme resource id to Dialog.
 */
package com.bririlin.ui.widget;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog {
    public StyledDialog(Context context, int theme) {
        super(context, theme);
    }
}
