/*
 * Immutable value holding the reward amount of a successful promo check, with equality based on
 * that amount.
 */
package app.promo.model;

public final class PromoCheckSuccess {
	private final double rewardAmount;

	public PromoCheckSuccess(double rewardAmount) {
		this.rewardAmount = rewardAmount;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PromoCheckSuccess)) {
			return false;
		}
		PromoCheckSuccess other = (PromoCheckSuccess) obj;
		// Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
		// Double.hashCode, so equal objects always hash alike.
		return Double.compare(rewardAmount, other.rewardAmount) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(rewardAmount);
	}

	@Override
	public String toString() {
		return "PromoCheckSuccess(rewardAmount=" + rewardAmount + ")";
	}
}
