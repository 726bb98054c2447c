package app.resources;

/**
 * String ids of the top-players card.
 */
public final class StringResources {
    public static final int com_jaldavex_feature_topplayers_ds_top_players_cta_create_bet =
            R.string.top_players_cta_create_bet;

    private StringResources() {
    }
}
