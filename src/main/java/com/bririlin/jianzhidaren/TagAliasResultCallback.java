/*
 * Reports the result of setting push tags and alias by printing one line to standard output: code
 * 0 prints success, 6002 prints a timeout message, and any other code prints the code itself.
 */
package com.bririlin.jianzhidaren;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
	final LoginActivity holder;
	TagAliasResultCallback(LoginActivity owner) {
		holder=owner;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
		case 0:
			logs = "Set tag and alias success";
			break;

		case 6002:
			logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
			break;
		default:
			logs = "Failed with errorCode = " + code;
			break;
		}

		System.out.println(logs);

	}
}
