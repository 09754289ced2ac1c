// Stand-in for the TalkingData analytics SDK's com.tendcloud.tenddata.TCAgent (no registry serves that
// SDK): records events in memory, sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TCAgent {
	private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

	public static void init(Context context) {
		EVENTS.add("init:" + context.getPackageName());
	}

	public static void onEvent(Context context, String eventId, String label) {
		EVENTS.add(eventId + ":" + label);
	}

	/** The events recorded so far, oldest first. */
	public static List<String> getEvents() {
		return new ArrayList<String>(EVENTS);
	}
}
