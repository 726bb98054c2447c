package res;

/**
 * Lottie animations (raw resources).
 */
public final class LottieIds {
    public static final int particle = R.raw.particle;

    private LottieIds() {
    }
}
