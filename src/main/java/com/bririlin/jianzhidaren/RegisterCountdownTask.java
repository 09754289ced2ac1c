/*
 * Runnable that drives the resend countdown on the send-code button: each run decrements the
 * activity's countdown, shows the remaining seconds and posts itself again one second later until
 * the count reaches zero.
 */
package com.bririlin.jianzhidaren;

class RegisterCountdownTask implements Runnable {
	final RegisterActivity activity;
    RegisterCountdownTask(RegisterActivity activity){
    	this.activity = activity;
    }
	
	@Override
	public void run() {
		// A countdown set to 0 elsewhere becomes -1 here, which also ends the cycle on this run.
		activity.countdown--;
		if (activity.countdown > 0) {
			activity.sendCodeButton.setText(activity.getResources().getString(R.string.unabled_code_button_reccting)+activity.countdown+activity.getResources().getString(R.string.unabled_code_button_second));
			activity.handler.postDelayed(this, 1000);
		} else {
			// At zero the label is restored, countdown goes back to 60 and the button becomes
			// clickable again.
			activity.sendCodeButton.setText(activity.getResources().getString(R.string.button_get_code));
			activity.countdown = 60;
			activity.sendCodeButton.setClickable(true);
		}
	}
}
