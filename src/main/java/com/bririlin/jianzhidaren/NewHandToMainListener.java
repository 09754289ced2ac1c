/*
 * Leaves the guide screen by starting MainActivity and then finishing itself, so going back from
 * the main screen does not return to the guide.
 */
package com.bririlin.jianzhidaren;

import android.content.Intent;
import android.view.View;

/**
 * 新手引导页->关闭引导页
 *
 */
class NewHandToMainListener implements View.OnClickListener {

    final NewHandActivity activity;

    NewHandToMainListener(NewHandActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
