package texts;

/**
 * String ids of the limits profile levels.
 */
public final class strings {
    public static final int limitsProfileAmateur = R.string.limits_profile_amateur;
    public static final int limitsProfileBeginner = R.string.limits_profile_beginner;
    public static final int limitsProfileExpert = R.string.limits_profile_expert;

    private strings() {
    }
}
