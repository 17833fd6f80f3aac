/*
 * Turns text into lowercase pinyin without tones, one character at a time, through a single shared
 * instance whose output format is fixed at construction.
 */
package cn.melvirio.jewelrystore.view;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换成拼音
 */
public class CharacterParser {

	private static CharacterParser instance = new CharacterParser();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private CharacterParser() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static CharacterParser getInstance() {
		return instance;
	}

	/**
	 * 把一段文字转成拼音，非汉字原样保留；空文字返回"#"
	 */
	public String getSelling(String chs) {
		StringBuilder buffer = new StringBuilder();
		if (chs != null) {
			for (int i = 0; i < chs.length(); i++) {
				char c = chs.charAt(i);
				String[] pinyins = null;
				try {
					// Returns null for characters with no reading, such as Latin letters or
					// digits, which are then appended unchanged.
					pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
				if (pinyins != null && pinyins.length > 0) {
					// A character with several readings keeps only the first, so the result can
					// differ from the word's actual pronunciation.
					buffer.append(pinyins[0]);
				} else {
					buffer.append(c);
				}
			}
		}
		// Only null or empty input leaves the buffer empty, since every character appends
		// something; that case maps to "#".
		if (buffer.length() == 0) {
			return "#";
		}
		return buffer.toString();
	}
}
