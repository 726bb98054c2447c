/*
 * Names the layout ids that the item view bindings inflate, each copied from R.layout. The class
 * holds only these constants.
 */
package resources;

/**
 * Layout ids that the item view bindings inflate.
 */
public final class ItemBindingFactories {
    public static final int buttonImage = R.layout.button_image;
    public static final int eventDateGroupItem = R.layout.event_date_group_item;
    public static final int fourRow = R.layout.four_row;
    /**
     * Layout id of header_buttons, distinct from the view id IdResources.headerButtons.
     */
    public static final int headerButtons = R.layout.header_buttons;
    public static final int iconButton = R.layout.icon_button;
    public static final int iconTextIcon = R.layout.icon_text_icon;
    public static final int marketSeparator = R.layout.market_separator;
    public static final int matchCard = R.layout.match_card;
    public static final int marketSubtitle = R.layout.market_subtitle;
    public static final int matchHeaderGoalScorer = R.layout.match_header_goal_scorer;
    public static final int rootOnly = R.layout.root_only;
    public static final int singleText = R.layout.single_text;
    /**
     * Maps to overlay_button, not to a layout named after the field, so look it up by
     * overlay_button.
     */
    public static final int groupMarketSelector = R.layout.overlay_button;

    private ItemBindingFactories() {
    }
}
