/*
 * Holds, as static constants, the screen-name strings reported for the match page, the match
 * header and the bet list. It then holds colour resource ids for texts, backgrounds, dividers,
 * bars, penalties and tag styles. The class stores only ids, so the colour a caller gets depends
 * on the resources and theme it resolves them with. Some names share one resource, and the private
 * constructor leaves the static members as the only way in.
 */
package config;

/**
 * Names of the analytics screens the match page and the bet list report, and the colour ids
 * (texts, backgrounds, dividers, system bars) those and other screens are painted with.
 */
public final class AnalyticsScreen {
    /**
     * The bet list screen's name, reported exactly as written; unlike the four match names below
     * it is not snake_case, so search by the constant rather than by its text.
     */
    public static final String myBets = "evtavio";
    /**
     * The header and page names come in live and prematch pairs that differ only in their prefix.
     */
    public static final String liveMatchHeader = "live_match_header";
    public static final String prematchMatchHeader = "prematch_match_header";
    public static final String liveMatchPage = "live_match_page";
    public static final String prematchMatchPage = "prematch_match_page";

    public static final int DEFAULT_ICON_TINT = R.color.analytics_screen_default_icon_tint;
    /**
     * DEFAULT_TEXT_COLOR, BACKGROUND and SYSTEM_BARS_COLOR hold the same ids as defaultTextColor,
     * background and systemBarsColor further down, so both spellings give one colour and renaming
     * a resource means editing both lines.
     */
    public static final int DEFAULT_TEXT_COLOR = R.color.analytics_screen_default_text_color;
    public static final int BACKGROUND = R.color.analytics_screen_background;
    public static final int SYSTEM_BARS_COLOR = R.color.analytics_screen_system_bars_color;
    public static final int TextPrimary = R.color.analytics_screen_text_primary;
    /**
     * Same id as BACKGROUND, while backgroundDefault and defaultBackground are two further
     * resources, separate from it and from each other despite their close names.
     */
    public static final int background = R.color.analytics_screen_background;
    public static final int backgroundDefault = R.color.analytics_screen_background_default;
    public static final int backgroundSelected = R.color.analytics_screen_background_selected;
    public static final int barsColor = R.color.analytics_screen_bars_color;
    public static final int categoryBackground = R.color.analytics_screen_category_background;
    public static final int colorActive = R.color.analytics_screen_color_active;
    public static final int colorDisabled = R.color.analytics_screen_color_disabled;
    public static final int colorError = R.color.analytics_screen_color_error;
    public static final int colorInactive = R.color.analytics_screen_color_inactive;
    public static final int defaultBackground = R.color.analytics_screen_default_background;
    public static final int defaultColor = R.color.analytics_screen_default_color;
    public static final int defaultDivider = R.color.analytics_screen_default_divider;
    public static final int defaultText = R.color.analytics_screen_default_text;
    /**
     * Same id as DEFAULT_TEXT_COLOR, whereas defaultText just above is a different resource.
     */
    public static final int defaultTextColor = R.color.analytics_screen_default_text_color;
    public static final int divider = R.color.analytics_screen_divider;
    public static final int dividerSelected = R.color.analytics_screen_divider_selected;
    public static final int myBetsBarsColor = R.color.analytics_screen_evta_vio_bars_color;
    /**
     * The live background, competition text, divider and title text are their own resource ids,
     * apart from the default set; whether they share values is decided in the colour resources.
     */
    public static final int liveBackground = R.color.analytics_screen_live_background;
    public static final int liveCompetitionText = R.color.analytics_screen_live_competition_text;
    public static final int liveDivider = R.color.analytics_screen_live_divider;
    public static final int liveTitleText = R.color.analytics_screen_live_title_text;
    public static final int noTaxIconColor = R.color.analytics_screen_no_tax_icon_color;
    public static final int noTaxTitleColor = R.color.analytics_screen_no_tax_title_color;
    public static final int notificationColor = R.color.analytics_screen_notification_color;
    /**
     * One colour for each penalty state the names give: missed, none and scored.
     */
    public static final int penaltyMissedColor = R.color.analytics_screen_penalty_missed_color;
    public static final int penaltyNoneColor = R.color.analytics_screen_penalty_none_color;
    public static final int penaltyScoredColor = R.color.analytics_screen_penalty_scored_color;
    public static final int refreshColor = R.color.analytics_screen_refresh_color;
    /**
     * statusBarColor, barsColor and systemBarsColor are three separate resources.
     */
    public static final int statusBarColor = R.color.analytics_screen_status_bar_color;
    public static final int systemBarsColor = R.color.analytics_screen_system_bars_color;

    // The view-based tag: text, icon tint and background of each tag style.
    public static final int bgAlt = R.color.tag_background_alt;
    /**
     * Each plain, Alt or Soft tag background is its own resource; bgAlt above has no plain
     * counterpart.
     */
    public static final int bgCancelled = R.color.tag_background_cancelled;
    public static final int bgCancelledAlt = R.color.tag_background_cancelled_alt;
    public static final int bgCashout = R.color.tag_background_cashout;
    public static final int bgImportant = R.color.tag_background_important;
    public static final int bgImportantAlt = R.color.tag_background_important_alt;
    public static final int bgInformation = R.color.tag_background_information;
    public static final int bgNegative = R.color.tag_background_negative;
    public static final int bgNeutral = R.color.tag_background_neutral;
    public static final int bgPositive = R.color.tag_background_positive;
    public static final int bgPositiveSoft = R.color.tag_background_positive_soft;
    public static final int bgScore = R.color.tag_background_score;
    public static final int bgStrong = R.color.tag_background_strong;
    public static final int bgSuperLive = R.color.tag_background_super_live;
    public static final int bgWarning = R.color.tag_background_warning;
    /**
     * Text colours exist only for default, neutral and six Alt styles, so a style such as
     * bgCashout or bgScore has no dedicated text or tint colour here.
     */
    public static final int textDefault = R.color.tag_text_default;
    public static final int textImportantAlt = R.color.tag_text_important_alt;
    public static final int textInformationAlt = R.color.tag_text_information_alt;
    public static final int textNegativeAlt = R.color.tag_text_negative_alt;
    public static final int textNeutral = R.color.tag_text_neutral;
    public static final int textNeutralAlt = R.color.tag_text_neutral_alt;
    public static final int textPositiveAlt = R.color.tag_text_positive_alt;
    public static final int textWarningAlt = R.color.tag_text_warning_alt;
    /**
     * The tints match the text set one for one: default, neutral and the same six Alt styles.
     */
    public static final int tintDefault = R.color.tag_tint_default;
    public static final int tintImportantAlt = R.color.tag_tint_important_alt;
    public static final int tintInformationAlt = R.color.tag_tint_information_alt;
    public static final int tintNegativeAlt = R.color.tag_tint_negative_alt;
    public static final int tintNeutral = R.color.tag_tint_neutral;
    public static final int tintNeutralAlt = R.color.tag_tint_neutral_alt;
    public static final int tintPositiveAlt = R.color.tag_tint_positive_alt;
    public static final int tintWarningAlt = R.color.tag_tint_warning_alt;

    /**
     * Private so no instance can be made from outside.
     */
    private AnalyticsScreen() {
    }
}
