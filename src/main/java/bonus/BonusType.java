package bonus;

public enum BonusType {
	REGULAR, STAR, SAFEBET, ACCOUNT_ACTIVATION, MASTER, LEADERBOARD_RANKING, LEADERBOARD_CASINO, WELCOME_OFFER, CASINO_BONUS, POKER_BONUS, POKER_WELCOME_OFFER, ZENVAZA, NONE;
	/**
	 * Built once from values() at class load, in declaration order.
	 */
	private static final r90.a_2 entries = r90.b_2.a(values());
}
