package app.util;

import java.util.regex.Pattern;

/**
 * Input checks of the forms, and null-safe text for the views.
 */
public class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$|^[A-Za-z][A-Za-z ]{1,29}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{16,19}$");

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isValidPhone(String phone) {
        return isValid(phone);
    }

    /**
     * 2 to 15 Chinese characters (with the middle dot of transcribed names), or a Latin name.
     */
    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /**
     * 18 characters: 17 digits, then a digit or X.
     */
    public static boolean isValidIdCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }

    /**
     * 16 to 19 digits.
     */
    public static boolean isValidBankCard(String card) {
        return card != null && BANK_CARD.matcher(card).matches();
    }

    public static String safeText(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String safeString(Object value) {
        return safeText(value);
    }
}
