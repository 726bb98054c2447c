/*
 * Converts a MissionType into the BonusType with the same constant name through one switch case
 * per constant, returning NONE when the input is null or has no case.
 */
package bonus;

import mission.mapping.MissionType;

public abstract class BonusTypeMapper {
	public static final BonusType mapBonusType(MissionType type) {
		// A missing type maps to NONE.
		if (type == null) {
			return BonusType.NONE;
		}
		BonusType result;
		// Each case maps name to name, for example STAR becomes BonusType.STAR; the null check
		// above is needed because switching on a null enum throws NullPointerException.
		switch (type) {
			case REGULAR:
				result = BonusType.REGULAR;
				break;
			case STAR:
				result = BonusType.STAR;
				break;
			case SAFEBET:
				result = BonusType.SAFEBET;
				break;
			case ACCOUNT_ACTIVATION:
				result = BonusType.ACCOUNT_ACTIVATION;
				break;
			case MASTER:
				result = BonusType.MASTER;
				break;
			case LEADERBOARD_RANKING:
				result = BonusType.LEADERBOARD_RANKING;
				break;
			case LEADERBOARD_CASINO:
				result = BonusType.LEADERBOARD_CASINO;
				break;
			case WELCOME_OFFER:
				result = BonusType.WELCOME_OFFER;
				break;
			case CASINO_BONUS:
				result = BonusType.CASINO_BONUS;
				break;
			case POKER_BONUS:
				result = BonusType.POKER_BONUS;
				break;
			case POKER_WELCOME_OFFER:
				result = BonusType.POKER_WELCOME_OFFER;
				break;
			case ZENVAZA:
				result = BonusType.ZENVAZA;
				break;
			case NONE:
				result = BonusType.NONE;
				break;
			// Any MissionType constant without a case of its own lands here and becomes NONE
			// instead of failing.
			default:
				result = BonusType.NONE;
		}

		return result;
	}
}
