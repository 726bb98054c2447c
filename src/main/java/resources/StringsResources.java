/*
 * Holds the zenvaza selection card and time range string ids as int constants, each field named
 * exactly like its resource.
 */
package resources;

/**
 * String ids of the challenge selection cards: pending, validated, won and lost legends, time ranges.
 */
public final class StringsResources {
    /**
     * The card states differ in variants: pending has a rugby form, validated and won each have an
     * alternate form, and lost has only a sublegend. The max case legend stands apart from the
     * states.
     */
    public static final int zenvaza_selection_card_lost_sublegend = R.string.zenvaza_selection_card_lost_sublegend;
    public static final int zenvaza_selection_card_max_case_legend = R.string.zenvaza_selection_card_max_case_legend;
    public static final int zenvaza_selection_card_pending = R.string.zenvaza_selection_card_pending;
    public static final int zenvaza_selection_card_pending_rugby = R.string.zenvaza_selection_card_pending_rugby;
    public static final int zenvaza_selection_card_validated = R.string.zenvaza_selection_card_validated;
    public static final int zenvaza_selection_card_validated_alternate = R.string.zenvaza_selection_card_validated_alternate;
    public static final int zenvaza_selection_card_won = R.string.zenvaza_selection_card_won;
    public static final int zenvaza_selection_card_won_alternate = R.string.zenvaza_selection_card_won_alternate;
    /**
     * There are five time ranges: all, first half, second half, and the extended first and second
     * halves.
     */
    public static final int zenvaza_time_range_all = R.string.zenvaza_time_range_all;
    public static final int zenvaza_time_range_extended_firsthalf = R.string.zenvaza_time_range_extended_firsthalf;
    public static final int zenvaza_time_range_extended_secondhalf = R.string.zenvaza_time_range_extended_secondhalf;
    public static final int zenvaza_time_range_firsthalf = R.string.zenvaza_time_range_firsthalf;
    public static final int zenvaza_time_range_secondhalf = R.string.zenvaza_time_range_secondhalf;
    /**
     * The winning_ set mirrors the plain set above one for one, so a range added to only one set
     * has no counterpart in the other.
     */
    public static final int zenvaza_winning_time_range_all = R.string.zenvaza_winning_time_range_all;
    public static final int zenvaza_winning_time_range_extended_firsthalf = R.string.zenvaza_winning_time_range_extended_firsthalf;
    public static final int zenvaza_winning_time_range_extended_secondhalf = R.string.zenvaza_winning_time_range_extended_secondhalf;
    public static final int zenvaza_winning_time_range_firsthalf = R.string.zenvaza_winning_time_range_firsthalf;
    public static final int zenvaza_winning_time_range_secondhalf = R.string.zenvaza_winning_time_range_secondhalf;

    /**
     * The private constructor keeps this a constants-only holder.
     */
    private StringsResources() {
    }
}
