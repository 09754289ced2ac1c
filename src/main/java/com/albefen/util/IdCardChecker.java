package com.albefen.util;

import java.util.Calendar;

/**
 * Checks a Chinese resident ID number (GB 11643-1999): 18 characters, a real birth date in
 * characters 7-14, and the ISO 7064 MOD 11-2 check character last. The old 15-digit form
 * (birth date yyMMdd, no check character) is accepted too. Answers "" when valid, else the
 * message to show.
 */
public class IdCardChecker {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK_CHARS = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

	public static String validate(String idNumber) {
		if (idNumber == null) {
			return "身份证号码不能为空";
		}
		// Upper-casing lets a lower-case x check character pass.
		String id = idNumber.trim().toUpperCase();
		String birth;
		if (id.length() == 18) {
			if (!id.substring(0, 17).matches("\\d{17}") || !id.substring(17).matches("[0-9X]")) {
				return "身份证号码格式不正确";
			}
			birth = id.substring(6, 14);
		} else if (id.length() == 15) {
			if (!id.matches("\\d{15}")) {
				return "身份证号码格式不正确";
			}
			// The two-digit year is taken as 19xx, so 650101 becomes 19650101.
			birth = "19" + id.substring(6, 12);
		} else {
			return "身份证号码应为15位或18位";
		}
		if (!isValidDate(birth)) {
			return "身份证号码中的出生日期无效";
		}
		// The date is checked before this, so a bad date is reported ahead of a bad check
		// character.
		if (id.length() == 18 && id.charAt(17) != checkChar(id)) {
			return "身份证号码校验位错误";
		}
		return "";
	}

	public static String getIdCardError(String idNumber) {
		return validate(idNumber);
	}

	static char checkChar(String id) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHTS[i];
		}
		// The weighted sum mod 11 picks the character. A remainder of 0 gives '1' and 2 gives 'X'.
		return CHECK_CHARS[sum % 11];
	}

	private static boolean isValidDate(String yyyyMMdd) {
		int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
		int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
		int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
		Calendar now = Calendar.getInstance();
		// Years before 1800 and months or days out of range fail before any calendar work.
		if (year < 1800 || month < 1 || month > 12 || day < 1) {
			return false;
		}
		Calendar date = Calendar.getInstance();
		// clear() drops the time of day so the date compares at midnight.
		date.clear();
		date.set(year, month - 1, 1);
		// Uses the real month length, so 29 February passes only in leap years.
		if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return false;
		}
		date.set(Calendar.DAY_OF_MONTH, day);
		// A birth date later than now fails.
		return !date.after(now);
	}
}
