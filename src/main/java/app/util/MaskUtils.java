package app.util;

/**
 * Numbers shown with their middle hidden.
 */
public class MaskUtils {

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
