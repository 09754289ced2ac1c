// Stand-in for the Easemob IM SDK's com.easemob.util.HanziToPinyin (no registry serves that SDK):
// splits text into tokens, Chinese characters carrying their pinyin from pinyin4j.
package com.easemob.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

public class HanziToPinyin {
	private static final HanziToPinyin INSTANCE = new HanziToPinyin();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	public static class Token {
		public static final int LATIN = 1;
		public static final int PINYIN = 2;
		public static final int UNKNOWN = 3;

		public int type;
		public String source;
		public String target;

		public Token(int type, String source, String target) {
			this.type = type;
			this.source = source;
			this.target = target;
		}
	}

	private HanziToPinyin() {
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static HanziToPinyin getInstance() {
		return INSTANCE;
	}

	/** Runs of Latin characters become one LATIN token, each Chinese character a PINYIN token. */
	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		if (input == null) {
			return tokens;
		}
		StringBuilder latin = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (Character.isWhitespace(c)) {
				flush(tokens, latin);
			} else if (c < 256) {
				latin.append(c);
			} else {
				flush(tokens, latin);
				String pinyin = toPinyin(c);
				if (pinyin != null) {
					tokens.add(new Token(Token.PINYIN, String.valueOf(c), pinyin));
				} else {
					// Each unknown character becomes its own token here, whereas Android's
					// HanziToPinyin, whose Token types this class copies, joins consecutive
					// unknown characters into one UNKNOWN token.
					tokens.add(new Token(Token.UNKNOWN, String.valueOf(c), String.valueOf(c)));
				}
			}
		}
		flush(tokens, latin);
		return tokens;
	}

	private String toPinyin(char c) {
		try {
			String[] all;
			synchronized (format) {
				all = PinyinHelper.toHanyuPinyinStringArray(c, format);
			}
			return all != null && all.length > 0 ? all[0] : null;
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			return null;
		}
	}

	private static void flush(ArrayList<Token> tokens, StringBuilder latin) {
		if (latin.length() > 0) {
			String s = latin.toString();
			tokens.add(new Token(Token.LATIN, s, s));
			latin.setLength(0);
		}
	}
}
