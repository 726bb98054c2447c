package theme;

/**
 * Icons of a bet builder selection cell: a check once the selection is picked, a plus otherwise.
 */
public final class ColorResources {
    public static final int selectedOdds = R.drawable.ic_check;
    public static final int defaultOdds = R.drawable.ic_add;
}
