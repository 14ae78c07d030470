package com.ixvera.base.utils;

/**
 * The input rules of the account forms.
 */
public class InputCheckUtil {

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean checkPhoneNum(String phone) {
        return StringUtils.isMobileNO(phone);
    }

    /**
     * A password of 6 to 12 letters and digits, holding at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,12}");
    }
}
