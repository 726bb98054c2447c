package config;

/**
 * Lottie animations (raw resources) of the timers.
 */
public final class TimerAnimations {
    public static final int timerAnimation = R.raw.timer_animation;

    private TimerAnimations() {
    }
}
