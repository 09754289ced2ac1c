/*
 * Call screen for the user named in the "username" extra. The "isComingCall" extra sets the first
 * state text and decides whether the answer button shows. The answered flag joins the two buttons.
 * Answering sets it and keeps the screen open. Hang-up ends an answered call, or rejects a call
 * that was never answered, and then closes the screen. A chat manager exception becomes a toast,
 * and the screen closes even when it was answering that failed.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bririlin.jianzhidaren.BaseActivity;
import com.bririlin.jianzhidaren.R;
import com.easemob.chat.EMChatManager;

/**
 * An incoming voice call from the "username" extra: answer it, or hang up (which refuses a call
 * not yet answered).
 */
public class VoiceCallActivity extends BaseActivity implements View.OnClickListener {
	private TextView callStateView;
	private Button answerButton;
	/**
	 * Becomes true only after answerCall returns without throwing.
	 */
	private boolean answered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_voice_call);
		TextView nickView = (TextView) findViewById(R.id.tv_nick);
		callStateView = (TextView) findViewById(R.id.tv_call_state);
		answerButton = (Button) findViewById(R.id.btn_answer_call);
		Button hangupButton = (Button) findViewById(R.id.btn_hangup_call);

		nickView.setText(getIntent().getStringExtra("username"));
		// A missing extra counts as false, which gives the outgoing text and a hidden answer
		// button.
		boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);
		callStateView.setText(isComingCall ? R.string.chat_call_incoming : R.string.chat_call_outgoing);
		answerButton.setVisibility(isComingCall ? View.VISIBLE : View.GONE);
		answerButton.setOnClickListener(this);
		hangupButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.btn_answer_call) {
				EMChatManager.getInstance().answerCall();
				answered = true;
				answerButton.setVisibility(View.GONE);
				callStateView.setText(R.string.chat_call_talking);
				// Returning here keeps the call screen open after answering; without it, finish
				// would close it.
				return;
			}
			// An outgoing call also ends here, with rejectCall, because answered only changes on
			// the answer button.
			if (answered)
				EMChatManager.getInstance().endCall();
			else
				EMChatManager.getInstance().rejectCall();
		} catch (Exception e) {
			showToast(e.getMessage());
		}
		// Reached after hang-up and after any exception, including one thrown while answering.
		finish();
	}
}
