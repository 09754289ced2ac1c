/*
 * Sorts contacts by their pinyin name key with the same rules as HeaderComparator: "@" sorts
 * first, "#" sorts last, and other keys use String.compareTo; a null key throws.
 */
package com.bririlin.quanzi;

import com.bririlin.model.ContactModel;

import java.util.Comparator;

/**
 * 姓名拼音比较器
 */
public class NamePinyinComparator implements Comparator<ContactModel> {
	public int compare(ContactModel a, ContactModel b) {
		return compareAvatars(a, b);
	}

	public int compareAvatars(ContactModel a, ContactModel b) {

		if (a.getNamePinyin().equals(b.getNamePinyin())) {
			return 0;
		} else if (a.getNamePinyin().equals("@") || b.getNamePinyin().equals("#")) {
			return -1;
		} else if (a.getNamePinyin().equals("#")
				|| b.getNamePinyin().equals("@")) {
			return 1;
		} else {
			return a.getNamePinyin().compareTo(b.getNamePinyin());
		}

	}

}
