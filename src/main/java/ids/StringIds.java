package ids;

/**
 * String ids of the combined-selection card label.
 */
public final class StringIds {
    public static final int MY_COMBI = R.string.my_combi;
}
