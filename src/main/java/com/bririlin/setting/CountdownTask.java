/*
 * Counts the send-code button down once a second through timerView, so 60 becomes 59 and reposts.
 * At zero or below it resets to 60 and re-enables the button.
 */
package com.bririlin.setting;

class CountdownTask implements Runnable{

	final EditPhoneActivity activity;
	
	CountdownTask(EditPhoneActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.countdown--;
		if(activity.countdown > 0){
			activity.sendCodeButton.setText("等待"+ activity.countdown+"秒");
			activity.timerView.postDelayed(this, 1000);
		}else{
			activity.sendCodeButton.setText("发送验证码");
			activity.countdown = 60;
			activity.sendCodeButton.setClickable(true);
		}
	}

}
