/*
 * Orders users by header string. It puts "@" before every other header and "#" after every other
 * header, and compares the rest with String.compareTo.
 */
package com.bririlin.quanzi;

import com.easemob.chatuidemo.domain.User;

import java.util.Comparator;

/**
 * 根据ASCII进行排序
 */
public class HeaderComparator implements Comparator<User> {
	public int compare(User a, User b) {
		return compareHeaders(a, b);
	}

	public int compareHeaders(User a, User b) {

		if (a.getHeader().equals(b.getHeader())) {
			return 0;
		} else if (a.getHeader().equals("@") || b.getHeader().equals("#")) {
			return -1;
		} else if (a.getHeader().equals("#") || b.getHeader().equals("@")) {
			return 1;
		} else {
			return a.getHeader().compareTo(b.getHeader());
		}

	}

}
