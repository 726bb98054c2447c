package bonus;

/**
 * Bonus categories; NONE is what BonusTypeMapper returns for null or unmatched mission types.
 */
public enum BonusType {
	REGULAR, STAR, SAFEBET, ACCOUNT_ACTIVATION, MASTER, LEADERBOARD_RANKING, LEADERBOARD_CASINO, WELCOME_OFFER, CASINO_BONUS, POKER_BONUS, POKER_WELCOME_OFFER, ZENVAZA, NONE;
	private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
