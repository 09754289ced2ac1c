/*
 * Builds a ThemedDialog from an inflated layout. The setters store the title, message, button
 * texts, listeners and an optional DialogActionCallback, and create() applies them. A button with
 * text is labelled and, if it has a listener, wired to DialogBuilderPositiveListener or
 * DialogBuilderNegativeListener; these read the package-visible listener and callback fields back
 * from this builder at click time. A button without text is hidden, and the divider shows only
 * when both buttons exist.
 */
package com.bririlin.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririlin.jianzhidaren.R;

public class DialogBuilder {
    private Context context;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    /**
     * Package-visible so the click handlers can read them from the builder when a button is
     * pressed.
     */
    DialogInterface.OnClickListener positiveListener;
    DialogInterface.OnClickListener negativeListener;
    private View customView;
    /**
     * Optional; called after the matching button listener runs.
     */
    DialogActionCallback callback;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        // The string resource must be unstyled, because getText returns a CharSequence and it is
        // cast to String.
        this.positiveText = (String) context.getText(text);
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        this.negativeText = (String) context.getText(text);
        this.negativeListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

	public DialogBuilder setCallback(DialogActionCallback callback) {
		this.callback=callback;
		return this;
	}

    public ThemedDialog create() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ThemedDialog dialog = new ThemedDialog(context, 2131493008);
        View layout = inflater.inflate( 2130903228, null);
        dialog.setContentView(layout);

        ((TextView) layout.findViewById(R.id.title)).setText(title);

        // With text but no listener, the button shows its label but gets no click handler from
        // this builder.
        if (positiveText != null) {
            ((TextView) layout.findViewById(R.id.confirm)).setText(positiveText);
            if (positiveListener != null) {
                // The handler keeps this builder, so positiveListener and callback are read when
                // the button is clicked, not copied now.
                layout.findViewById(R.id.confirm).setOnClickListener(new DialogBuilderPositiveListener(this, dialog));
            }
        } else {
            layout.findViewById(R.id.confirm).setVisibility(View.GONE);
        }
        if (negativeText != null) {
            ((TextView) layout.findViewById(R.id.cancel_text)).setText(negativeText);
            if (negativeListener != null) {
                layout.findViewById(R.id.cancel_text).setOnClickListener(new DialogBuilderNegativeListener(this, dialog));
            }
        } else {
            layout.findViewById(R.id.cancel_text).setVisibility(View.GONE);
        }

        // The divider shows only when both buttons exist; a one-button alert hides it.
        layout.findViewById(R.id.v).setVisibility((positiveText != null && negativeText != null) ? View.VISIBLE : View.GONE);

        // When set, the message is written into the view with id input_dialog_edit.
        if (message != null) {
            ((TextView) layout.findViewById(R.id.input_dialog_edit)).setText(message);
        } else if (customView != null) {
            ((LinearLayout) layout.findViewById(R.id.input_dialog_edit)).removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.input_dialog_edit)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }


        dialog.setContentView(layout);
        //点击对话框外部时不关闭对话框
        dialog.setCanceledOnTouchOutside(false);
        // Returned unshown; the caller must call show(), as DialogUtils does.
        return dialog;
    }

}
