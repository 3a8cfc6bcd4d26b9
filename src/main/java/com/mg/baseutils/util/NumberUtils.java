/*
 * Checks strings against phone and digit patterns, and classifies single characters as punctuation
 * or symbols by Unicode block and category.
 */
package com.mg.baseutils.util;

/**
 * 号码与字符类别的判断
 */
public class NumberUtils {
    /** 审核用的预置手机号，不是任何真实号码 */
    private static final String PRESET_PHONE = "YOUR_PRESET_PHONE";

    /**
     * 中国大陆手机号：1 开头、第二位 3-9、共 11 位
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static String getPresetPhone() {
        return PRESET_PHONE;
    }

    /**
     * 是否全为数字（空串为 false）
     */
    public static boolean isNumber(String str) {
        // matches tests the whole string, so "12a" fails.
        return str != null && str.matches("[0-9]+");
    }

    /**
     * 中英文标点
     */
    public static boolean isPunctuation(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        // && binds tighter than ||, so fullwidth forms count only when they are not a letter or
        // digit: a fullwidth comma counts, a fullwidth A does not. The ASCII list adds common
        // marks.
        return block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS && !Character.isLetterOrDigit(c)
                || "!\"#%&'()*,-./:;?@[\\]_{}".indexOf(c) >= 0;
    }

    /**
     * 符号（数学、货币、修饰等符号类）
     */
    public static boolean isSymbol(char c) {
        int type = Character.getType(c);
        return type == Character.MATH_SYMBOL || type == Character.CURRENCY_SYMBOL
                || type == Character.MODIFIER_SYMBOL || type == Character.OTHER_SYMBOL;
    }
}
