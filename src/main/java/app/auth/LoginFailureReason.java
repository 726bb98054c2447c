/*
 * Lists the reasons a login attempt can fail, each constant paired with a fixed string code given
 * in its declaration.
 */
package app.auth;

import org.jetbrains.annotations.NotNull;

public enum LoginFailureReason {
    FAILED("Failed"),
    WRONG_LOGIN_PASSWORD("WrongLoginPassword"),
    ACCOUNT_BLOCKED("AccountBlocked"),
    USER_COUNTRY_DOES_NOT_ALLOW_LOGIN("UserCountryDoesNotAllowLogin"),
    SESSION_TIME_LIMIT_EXCEEDED("SessionTimeLimitExceeded"),
    PENDING_VALIDATION("PendingValidation"),
    AWAITING_ICJE_TEST("AwaitingICJETest");
    
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String reason;

    /**
     * Stores the code from the constant's declaration; the field is marked not-null, and every
     * constant passes a literal.
     */
    LoginFailureReason(String reason) {
        this.reason = reason;
    }
}
