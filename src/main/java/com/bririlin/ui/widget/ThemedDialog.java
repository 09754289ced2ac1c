/*
 * Dialog subclass that passes a theme resource id to Dialog; both dialog builders here create it.
 */
package com.bririlin.ui.widget;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {
    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
