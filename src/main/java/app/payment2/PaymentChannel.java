/*
 * Names the channels a payment can go through, each with a string value read through getValue;
 * GENERIC carries an empty string, not null.
 */
package app.payment2;

import org.jetbrains.annotations.NotNull;

public enum PaymentChannel {
    GENERIC(""),
    BANKTRANSFER("BankTransfer"),
    PRZELEWY_24("Przelewy24");
    
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    PaymentChannel(String value) {
        this.value = value;
    }

    /**
     * Returns every constant in declaration order, built once from values() when the enum loads.
     */
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
