package app.payment2;

import org.jetbrains.annotations.NotNull;

public enum PaymentChannel {
    GENERIC(""),
    BANKTRANSFER("BankTransfer"),
    PRZELEWY_24("Przelewy24");
    
    private static final r90.a_2 entries = r90.b_2.a(values());

    @NotNull
    private final String value;

    /**
     * The stored value is a separate text form and does not always match the constant name.
     */
    PaymentChannel(String value) {
        this.value = value;
    }

    /**
     * Entries follow declaration order.
     */
    public static r90.a_2 getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
