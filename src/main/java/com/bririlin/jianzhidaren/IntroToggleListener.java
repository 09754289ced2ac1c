/*
 * Toggles the broker introduction between the full text and a 70-character preview, and swaps the
 * toggle icon. pendingFlag true means the full text is showing.
 */
package com.bririlin.jianzhidaren;

import android.view.View;

class IntroToggleListener implements View.OnClickListener {
    private final String introText;
    final BrokerDetailActivity2 activity;
    
    IntroToggleListener(BrokerDetailActivity2 bda, String text) {
        this.activity = bda;
        this.introText = text;
    }

    @Override
    public void onClick(View view) {
        if (activity.pendingFlag) {
            activity.pendingFlag = false;
            // introText must have at least 70 characters, or subSequence throws.
            activity.introText.setText("介绍:" + introText.subSequence(0, 70) + "...");
            activity.headerImage.setImageResource(R.drawable.toggle);
        } else {
            activity.pendingFlag = true;
            activity.introText.setText("介绍:" + introText);
            activity.headerImage.setImageResource(R.drawable.toggle_expand);
        }
    }
}
