package sg;

/**
 * String ids of the super-sub messages under a bet selection.
 */
public final class R2 {
    public static final int super_sub_my_bets_level_ongoing = R.string.super_sub_my_bets_level_ongoing;
    public static final int super_sub_lose = R.string.super_sub_lose;
    public static final int super_sub_win = R.string.super_sub_win;
}
