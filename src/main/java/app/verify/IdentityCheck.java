/*
 * Identity check kinds, each storing a lowercase string key that can differ from the constant
 * name, such as account_limits for LIMITS and terms_and_conditions for TNC.
 */
package app.verify;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IdentityCheck {
    BIRTHDATE("birthdate"),
    IBAN("iban"),
    IDENTITY_DOCUMENT("identity_documents"),
    LIMITS("account_limits"),
    NONE("none"),
    TNC("terms_and_conditions");

    @NotNull
    private final String value;
    private static final EnumEntries registry = EnumEntriesKt.enumEntries(values());

    IdentityCheck(String value) {
        this.value = value;
    }
}
