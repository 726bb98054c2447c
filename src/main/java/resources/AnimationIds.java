package resources;

/**
 * Raw animation ids of the my-account coin, one per regulation (all use the coin placeholder).
 */
public final class AnimationIds {
    public static final int coinPl = R.raw.coins_animation;
    public static final int coinCi = R.raw.coins_animation;
    public static final int coinCom = R.raw.coins_animation;
    public static final int coinFrPt = R.raw.coins_animation;

    private AnimationIds() {
    }
}
