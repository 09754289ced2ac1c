/*
 * One tick of the verification-code resend countdown on ForgetPwdActivity, which reposts itself
 * every second through the activity's handler until the count reaches zero.
 */
package com.bririlin.jianzhidaren;

class CountdownRunnable implements Runnable {

	final ForgetPwdActivity activity;

	CountdownRunnable(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Decrementing before the check means a count of 60 shows 59 on the first tick, and the
		// tick that reaches 0 restores the button instead of showing a wait message.
		activity.countdownSeconds--;
		if (activity.countdownSeconds > 0) {
			activity.getCodeText.setText("等待" + activity.countdownSeconds + "秒");
			activity.handler.postDelayed(this, 1000);
			activity.getCodeText.setClickable(false);
		} else {
			activity.getCodeText.setText("发送验证码");
			// Resetting to 60 and clearing disabled lets SendCodeCallback start a fresh countdown
			// after the next successful send.
			activity.countdownSeconds = 60;
			activity.getCodeText.setClickable(true);
			activity.disabled = false;
		}

	}
}
