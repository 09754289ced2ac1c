package com.rallano.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one job row: its texts, and the five-step status bar (step circles, their labels and
 * the connectors on each side).
 */
class ActivityRowHolder {

	/**
	 * The adapter that made this holder, fixed at construction.
	 */
	final ActivityRowAdapter adapter;

	ActivityRowHolder(ActivityRowAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Every view field starts null and is assigned outside this class.
	 */
	RelativeLayout statusLayout;
	ImageView typeImage;
	TextView payText;
	TextView timeText;
	TextView addressText;
	TextView titleText;
	TextView status1Text;
	TextView status2Text;
	TextView status3Text;
	TextView status4Text;
	TextView status5Text;
	ImageView bg1;
	ImageView bg2;
	ImageView bg3;
	ImageView bg4;
	ImageView bg5;
	ImageView fillLeft12;
	ImageView fillLeft3;
	ImageView fillLeft4;
	ImageView fillLeft5;
	ImageView fillRight12;
	ImageView fillRight3;
	ImageView fillRight4;
	ImageView fillRight5;
}
