/*
 * Lists the supported payment methods as plain constants with no attached data; values() returns
 * them in this order.
 */
package app.payment2;

public enum PaymentMethod {
    Card,
    PayPal,
    Skrill,
    Blik,
    TicketPremium,
    Paysafecard,
    BankTransfer,
    Multibanco,
    Przelewy24,
    MBWay,
    MBWayOneClick,
    ApplePay,
    GooglePay,
    MobileMoney;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
