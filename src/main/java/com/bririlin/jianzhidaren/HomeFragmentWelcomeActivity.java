/*
 * Shows a welcome popup layout whose clicks go to WelcomePopupCloseListener; the back key is
 * overridden with an empty body, so back does nothing here.
 */
package com.bririlin.jianzhidaren;

import android.os.Bundle;
import android.widget.LinearLayout;

public class HomeFragmentWelcomeActivity extends BaseActivity {

    private LinearLayout welcomeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_welcome);
        welcomeLayout = (LinearLayout) findViewById(R.id.home_popup);
        welcomeLayout.setOnClickListener(
                new WelcomePopupCloseListener(this));
    }

    @Override
    public void onBackPressed() {
    }
}
