package app.resources.ids;

/**
 * String ids of the stream-and-bet slip screen (StreamAndBetBetSlipKt).
 */
public final class StringIds {
    public static final int IncreaseFreebetsToMinStake = R.string.increase_freebets_to_min_stake;
    public static final int Freebets = R.string.freebets_title;
}
