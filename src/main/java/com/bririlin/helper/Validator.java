/*
 * Static checks on user input: phone numbers, digit strings, email addresses and identity card
 * numbers, plus a blank test and an SD card state check.
 */
package com.bririlin.helper;

import android.os.Environment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

	public static boolean isMobileNumber(String mobiles) {
		if (mobiles == null || mobiles.trim().equals("")) {
			return false;
		}
		// Requires exactly 11 digits with a leading 1. The text is not trimmed, so surrounding
		// spaces fail.
		Pattern p = Pattern.compile("^((1))\\d{10}$");
		Matcher m = p.matcher(mobiles);

		return m.matches();
	}

	public static boolean isNumeric(String number) {
		if (number == null || number.trim().equals("")) {
			return false;
		}
		// The blank check above keeps an empty string from matching the star pattern. Any
		// non-digit, including a sign or a decimal point, fails.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher m = pattern.matcher(number);
		if (!m.matches()) {
			return false;
		}
		return true;
	}
	
	  public static boolean isEmail(String email) {
	        String emailReg = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
	        Pattern p = Pattern.compile(emailReg);
	        Matcher m = p.matcher(email);

	        return m.matches();
	    }
	

	public static boolean isValidIdCard(String idCard) {

		// Checks the first 17 characters against the mod-11 table and compares the last character
		// case-insensitively, so a trailing x passes as X. The sentinel N means the body was not
		// exactly 17 digits.
		char c = computeIdCardMod11(idCard.substring(0, idCard.length() - 1));
		if (c != 'N') {
			char lc = idCard.charAt(idCard.length() - 1);
			if (Character.toUpperCase(lc) == c) {
				return true;
			}
		}
		return false;
	}

	private static char computeIdCardMod11(final String id) {
		if (id == null || !id.matches("\\d{17}")) {
			return 'N';
		}
		// Weights for each position. For example, seventeen zeros except for a final 1 give a sum
		// of 1 × 2 = 2, and index 2 of the table is X.
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * w[i];
		}
		return "10X98765432".charAt(sum % 11);
	}

	/**
	 * Computes a Luhn check digit: starting from the rightmost digit, every other digit is doubled
	 * and the digits of the product are summed. For 7992739871 the sum is 67, so the result is 10
	 * − 7 = 3. A sum ending in 0 gives '0', and null, blank or non-digit input gives N.
	 */
	public static char computeIdCheckDigit(final String id) {

		if (id == null || id.trim().length() == 0 || !id.matches("\\d+")) {
			return 'N';
		}

		char[] ch = id.trim().toCharArray();
		int ret = 0;
		int base = ch.length - 1;
		int t = 0;
		for (int i = base; i >= 0; i--) {
			int ai = ch[i] - '0';
			int v = 0;
			if (t % 2 == 0) {
				ai = ai * 2;
				v = ai / 10 + ai % 10;
			} else {
				v = ai;
			}
			ret = ret + v;
			t++;
		}
		if (ret % 10 == 0) {
			return '0';
		}
		int i = 10 - ret % 10;

		return (char) ('0' + i);
	}

	public static boolean isNotBlank(String content) {
		if (content == null || content.trim().equals("")) {
			return false;
		}
		return true;
	}
	
	public static boolean isSdcardMounted(){
		// A card mounted read-only reports a different state, so it returns false.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			return true;
		}
		return false;
	}

}
