package com.bririlin.jianzhidaren;

import android.content.Intent;

class StartUpNavigateTask implements Runnable {
	final StartUpActivity activity;
	
	StartUpNavigateTask(StartUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();	
	}
}
