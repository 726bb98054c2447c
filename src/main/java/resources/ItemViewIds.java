/*
 * Maps snake_case view ids from R.id to camelCase int constants, so code outside the generated R
 * class can name a row's views through one holder. The class has no behaviour and no state beyond
 * these final ints, which are read once when the class is first loaded.
 */
package resources;

/**
 * View ids that the item bindings look up.
 */
public final class ItemViewIds {
    /**
     * Each field reads its R.id entry by name, so renaming or deleting an id in a layout stops
     * this line compiling; the field has to change along with the layout.
     */
    public static final int actionButton = R.id.action_button;
    /**
     * The card_ ids form one group: centre, leading and trailing icons, a title, a divider, a
     * spacer and three barriers (top, first, second).
     */
    public static final int cardCenterIcon = R.id.card_center_icon;
    public static final int cardDivider = R.id.card_divider;
    public static final int cardFirstBarrier = R.id.card_first_barrier;
    public static final int cardLeadingIcon = R.id.card_leading_icon;
    public static final int cardSecondBarrier = R.id.card_second_barrier;
    public static final int cardSpacer = R.id.card_spacer;
    public static final int cardTitle = R.id.card_title;
    public static final int cardTopBarrier = R.id.card_top_barrier;
    public static final int cardTrailingIcon = R.id.card_trailing_icon;
    /**
     * Ordinals are separate constants with no index arithmetic between them. Buttons run from
     * first to sixth, labels from first to fourth and dividers from first to third, so a seventh
     * button needs its own layout id and field.
     */
    public static final int fifthButton = R.id.fifth_button;
    public static final int firstButton = R.id.first_button;
    public static final int firstDivider = R.id.first_divider;
    public static final int firstLabel = R.id.first_label;
    public static final int fourthButton = R.id.fourth_button;
    public static final int fourthLabel = R.id.fourth_label;
    public static final int headerDivider = R.id.header_divider;
    public static final int icon = R.id.icon;
    public static final int iconButton = R.id.icon_button;
    public static final int iconButtonDivider = R.id.icon_button_divider;
    public static final int iconText = R.id.icon_text;
    public static final int leadingIcon = R.id.leading_icon;
    public static final int linearDivider = R.id.linear_divider;
    public static final int linearText = R.id.linear_text;
    public static final int overlay = R.id.overlay;
    public static final int overlayActionButton = R.id.overlay_action_button;
    public static final int overlayLabel = R.id.overlay_label;
    public static final int roundedText = R.id.rounded_text;
    public static final int scoreboardTimer = R.id.scoreboard_timer;
    public static final int scrollableView = R.id.scrollable_view;
    public static final int secondButton = R.id.second_button;
    public static final int secondDivider = R.id.second_divider;
    public static final int secondLabel = R.id.second_label;
    public static final int singleText = R.id.single_text;
    public static final int sixthButton = R.id.sixth_button;
    public static final int statusIcon = R.id.status_icon;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int thirdButton = R.id.third_button;
    public static final int thirdDivider = R.id.third_divider;
    public static final int thirdLabel = R.id.third_label;
    public static final int titleText = R.id.title_text;
    public static final int trailingIcon = R.id.trailing_icon;

    /**
     * The match header ids come in sides: the goalscorer has left, middle text and right ids,
     * while penalty kicks have only left and right.
     */
    public static final int matchHeaderGoalscorerLeft = R.id.match_header_goalscorer_left;
    public static final int matchHeaderGoalscorerMiddleText = R.id.match_header_goalscorer_middle_text;
    public static final int matchHeaderGoalscorerRight = R.id.match_header_goalscorer_right;
    public static final int matchHeaderPenaltyKicksLeft = R.id.match_header_penalty_kicks_left;
    public static final int matchHeaderPenaltyKicksRight = R.id.match_header_penalty_kicks_right;

    /**
     * The constructor is private, so the class is never instantiated and only its static fields
     * are used.
     */
    private ItemViewIds() {
    }
}
