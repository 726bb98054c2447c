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

    /**
     * Entries follow declaration order; inserting or moving a constant shifts later positions.
     */
    private static final r90.a_2 entries = r90.b_2.a(values());
}
