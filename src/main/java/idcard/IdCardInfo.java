/*
 * Holds five strings read from an ID card's front. All fields are final and set once in the
 * constructor, so an instance never changes. Nothing is checked: a value may be null or empty as
 * passed.
 */
package idcard;

/**
 * The fields read from the front of an ID card; sex is "男" or "女".
 */
public class IdCardInfo {
    private final String name;
    private final String sex;
    private final String nation;
    private final String cardNumber;
    private final String address;

    public IdCardInfo(String name, String sex, String nation, String cardNumber, String address) {
        this.name = name;
        this.sex = sex;
        this.nation = nation;
        this.cardNumber = cardNumber;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getAddress() {
        return address;
    }
}
