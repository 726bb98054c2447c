/*
 * Holds the bet recap's string ids as int constants read from R.string, each named after its
 * resource in camelCase.
 */
package resources;

/**
 * String ids of the bet recap: titles, subtitles and the bonus labels.
 */
public final class RecapIds {
    /**
     * The two single* entries come as title and subtitle pairs, while freebet, multiplus and
     * potential winnings have a title alone. Boost, multiplus boost and no tax are labels.
     */
    public static final int boostLabel = R.string.boost_label;
    public static final int freebetTitle = R.string.freebet_title;
    public static final int multiplusBoostLabel = R.string.multiplus_boost_label;
    public static final int multiplusTitle = R.string.multiplus_title;
    public static final int noTaxLabel = R.string.no_tax_label;
    public static final int potentialWinningsTitle = R.string.potential_winnings_title;
    public static final int singleOrMultipleSubtitle = R.string.single_or_multiple_subtitle;
    public static final int singleOrMultipleTitle = R.string.single_or_multiple_title;
    public static final int singlesOrSystemSubtitle = R.string.singles_or_system_subtitle;
    public static final int singlesOrSystemTitle = R.string.singles_or_system_title;

    private RecapIds() {
    }
}
