package app.util;

/**
 * Numbers shown with their middle hidden.
 */
public class MaskUtils {

    /**
     * The first and last four characters with stars between, e.g. 1101**********1234.
     */
    public static String maskIdNumber(String idNumber) {
        if (idNumber == null || idNumber.length() <= 8) {
            return PhoneValidator.safeText(idNumber);
        }
        StringBuilder masked = new StringBuilder(idNumber.substring(0, 4));
        for (int i = 4; i < idNumber.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idNumber.substring(idNumber.length() - 4)).toString();
    }
}
