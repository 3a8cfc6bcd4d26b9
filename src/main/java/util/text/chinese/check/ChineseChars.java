package util.text.chinese.check;

/**
 * Checks on Chinese characters.
 */
public final class ChineseChars {
    private ChineseChars() {
    }

    /** Whether the character is a Chinese (Han) character. */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
