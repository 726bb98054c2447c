package jalvedor;

/**
 * String resource ids of the stream-and-bet slip.
 */
public final class JalveDorStrings {
    /** Label of the last suggested-stake button, which lets the user type a stake. */
    public static final int customStake = R.string.custom_stake;
}
