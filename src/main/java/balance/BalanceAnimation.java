package balance;

/**
 * The particle animations (Lottie raw ids) of a claim, one for each balance the reward lands in.
 */
public final class BalanceAnimation {
    public static final int FREEBET = R.raw.particle_freebet;
    public static final int MONEY = R.raw.particle_money;

    private BalanceAnimation() {
    }
}
