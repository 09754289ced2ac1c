// Stand-in for the Umeng analytics SDK's com.umeng.a.b_2 (MobclickAgent, obfuscated name; no registry
// serves that SDK): records sessions and events in memory, sends nothing.
package com.umeng.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b_2 {
	private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

	/** A session start in the given context (the app or a screen). */
	public static void c(Context context) {
		EVENTS.add("session:" + context.getClass().getName());
	}

	/** An event with its label. */
	public static void a(Context context, String eventId, String label) {
		EVENTS.add(eventId + ":" + label);
	}

	/** The sessions and events recorded so far, oldest first. */
	public static List<String> getEvents() {
		return new ArrayList<String>(EVENTS);
	}
}
