/*
 * Error kinds a promo code check can report; entries caches an EnumEntries view of values() for
 * Kotlin callers.
 */
package app.promo.model;

public enum PromoCheckError {
	NO_VALUE, TOO_SHORT, TOO_LONG, CAMPAIGN_NOT_STARTED, CODE_EXPIRED, INVALID_CODE, INVALID_HOUR, INVALID_DAY, ALREADY_USED, EXCEEDED_LIMIT, NOT_ELIGIBLE, PRE_REG_ONLY, POST_REG_ONLY, UNAVAILABLE_CODE, UNKNOWN;
	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
