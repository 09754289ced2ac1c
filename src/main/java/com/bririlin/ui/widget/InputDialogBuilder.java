/*
 * Builds a ThemedDialog around an EditText. The setters store the title and button texts and
 * listeners, create() inflates the layout and wires the buttons, and getInputText reads what was
 * typed. create() must run before getInputText, because inputEdit is only assigned there. Clicks
 * go to InputDialogPositiveListener and InputDialogNegativeListener, which read the
 * package-visible listener fields from this builder; a button without text is hidden.
 */
package com.bririlin.ui.widget;

import android.app.ActionBar;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

public class InputDialogBuilder {
    private Context context;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Package-visible so the click handlers can reach them through the builder.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private View customView;
    /**
     * Assigned by create(); stays null until then.
     */
    private EditText inputEdit;

    public InputDialogBuilder(Context context) {
        this.context = context;
    }

    public InputDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public InputDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getInputText() {
        // Returns the typed text, or "" when nothing was typed; calling it before create() throws
        // NullPointerException because inputEdit is unset.
        return inputEdit.getText().toString().isEmpty() ? "" : inputEdit.getText().toString();
    }

    public InputDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public InputDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public ThemedDialog create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ThemedDialog dialog = new ThemedDialog(context, 2131493008);

        //设置应用的布局文件
        View layout = inflater.inflate(2130903226, null);

        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        ((TextView) layout.findViewById(R.id.title)).setText(title);

        // Kept on the builder so the positive listener can read the typed text through
        // getInputText after the dialog is shown.
        inputEdit = ((EditText) layout.findViewById(R.id.input_dialog_edit));

        // With text but no listener, the button is labelled but gets no click handler.
        if (positiveText != null) {
            ((TextView) layout.findViewById(R.id.confirm)).setText(positiveText);
            if (positiveListener != null) {
                // The handler keeps this builder, so positiveListener is read at click time.
                layout.findViewById(R.id.confirm).setOnClickListener(new InputDialogPositiveListener(this, dialog));
            }
        } else {
            // Without text the button is removed from the layout.
            layout.findViewById(R.id.confirm).setVisibility(View.GONE);
        }
        if (negativeText != null) {
            ((TextView) layout.findViewById(R.id.cancel_text)).setText(negativeText);
            if (negativeListener != null) {
                layout.findViewById(R.id.cancel_text).setOnClickListener(new InputDialogNegativeListener(this, dialog));
            }
        } else {
            layout.findViewById(R.id.cancel_text).setVisibility(View.GONE);
        }

        // The whole layout stays visible; each button without text is hidden on its own above.
        layout.setVisibility(View.VISIBLE);

        if (message == null && customView != null) {
            ((LinearLayout) layout.findViewById(R.id.input_dialog_edit)).removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.input_dialog_edit)).addView(customView,
                    new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                            ActionBar.LayoutParams.WRAP_CONTENT));
        }


        dialog.setContentView(layout);

        //点击对话框外部时不关闭对话框
        dialog.setCanceledOnTouchOutside(false);
        // Returned unshown; the caller shows it and reads getInputText later, usually from a
        // button listener.
        return dialog;
    }

}
