package strings;

/**
 * String ids of the super sub onboarding sheet, one per covered duration.
 */
public final class SuperSubStrings {
    public static final int sports_super_sub_ninety_minutes = R.string.sports_super_sub_ninety_minutes;
    public static final int sports_super_sub_fourty_five_minutes = R.string.sports_super_sub_fourty_five_minutes;

    private SuperSubStrings() {
    }
}
