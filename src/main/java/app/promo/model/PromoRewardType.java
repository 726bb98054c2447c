/*
 * Enum of promo reward kinds, with FREEBET as its one entry.
 */
package app.promo.model;

public enum PromoRewardType {
	FREEBET;
	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
