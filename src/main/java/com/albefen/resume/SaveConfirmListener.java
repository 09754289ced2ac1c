/*
 * Positive button of MyTrackDescActivity's save prompt. It returns the trimmed text as the
 * "summary" result with RESULT_OK and closes the screen.
 */
package com.albefen.resume;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class SaveConfirmListener implements DialogInterface.OnClickListener {

    final MyTrackDescActivity activity;

    SaveConfirmListener(MyTrackDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // There is no new validation here because confirmExit only shows this prompt after
        // validateContent has passed.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("summary", activity.contentEdit.getText().toString().trim()));
        activity.finish();
    }
}
