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

    /**
     * A card number as "**** **** **** 1234": only its last four digits show.
     */
    public static String maskBankCard(String cardNumber) {
        if (cardNumber == null || cardNumber.length() < 4) {
            return PhoneValidator.safeText(cardNumber);
        }
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }
}
