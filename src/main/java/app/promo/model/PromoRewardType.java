package app.promo.model;

public enum PromoRewardType {
	FREEBET;
	/**
	 * Built once from values() at class load, in declaration order.
	 */
	private static final r90.a_2 entries = r90.b_2.a(values());
}
