package com.bririlin.jianzhidaren;

import android.content.Intent;

class StartUpNavigateTask implements Runnable {
	final StartUpActivity activity;
	
	StartUpNavigateTask(StartUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The first launch shows the job-seeker / company choice, which leads on to the guide.
		Intent intent = new Intent(activity, activity.firstLaunch ? UserOrCompanyActivity.class : MainActivity.class);
		activity.startActivity(intent);
		// Finishing the start screen keeps Back from returning to it.
		activity.finish();	
	}
}
