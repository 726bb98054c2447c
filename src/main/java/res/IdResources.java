/*
 * Gathers the view ids of the screen layouts as int constants, each copied from its R.id field, so
 * that binding code can refer to views by these names. The class keeps no state and only maps a
 * name to an id. Finding the view with that id is left to the caller.
 */
package res;

/**
 * View ids that the view bindings look up.
 */
public final class IdResources {
    public static final int actionButton = R.id.action_button;
    /**
     * This is a view id. ItemLayout.backToTop has the same name but is an R.layout id, so the two
     * are not interchangeable.
     */
    public static final int backToTop = R.id.back_to_top;
    public static final int backToTopButton = R.id.back_to_top_button;
    public static final int barrier = R.id.barrier;
    public static final int bottomSeparator = R.id.bottom_separator;
    public static final int chipsGroup = R.id.chips_group;
    public static final int compactScoreboard = R.id.compact_scoreboard;
    public static final int container = R.id.container;
    public static final int contentFrame = R.id.content_frame;
    public static final int emptyView = R.id.empty_view;
    public static final int filters = R.id.filters;
    public static final int footerImage = R.id.footer_image;
    public static final int goalScorerHeader = R.id.goal_scorer_header;
    public static final int goalScorerSeparator = R.id.goal_scorer_separator;
    public static final int header = R.id.header;
    /**
     * View id. ItemBindingFactories.headerButtons shares the name but is the layout id of
     * header_buttons.
     */
    public static final int headerButtons = R.id.header_buttons;
    public static final int headerImage = R.id.header_image;
    public static final int headerSeparator = R.id.header_separator;
    public static final int leftIcon = R.id.left_icon;
    public static final int listRecyclerView = R.id.list_recycler_view;
    public static final int listSwipeRefresh = R.id.list_swipe_refresh;
    public static final int matchInfo = R.id.match_info;
    public static final int missionBanner = R.id.mission_banner;
    /**
     * The seven numbered row ids, overviewRow1 to overviewRow7, are each their own R.id. Nothing
     * here indexes them, so code that walks the rows by number must list them one by one.
     */
    public static final int overviewRow1 = R.id.overview_row1;
    public static final int overviewRow2 = R.id.overview_row2;
    public static final int overviewRow3 = R.id.overview_row3;
    public static final int overviewRow4 = R.id.overview_row4;
    public static final int overviewRow5 = R.id.overview_row5;
    public static final int overviewRow6 = R.id.overview_row6;
    public static final int overviewRow7 = R.id.overview_row7;
    public static final int placeholder = R.id.placeholder;
    /**
     * recyclerView and listRecyclerView are separate ids, as are swipeRefresh and
     * listSwipeRefresh. A binding must use the one its layout declares.
     */
    public static final int recyclerView = R.id.recycler_view;
    public static final int rightIcon = R.id.right_icon;
    public static final int scoreboard = R.id.scoreboard;
    public static final int scoreboardAction = R.id.scoreboard_action;
    public static final int scoreboardBanner = R.id.scoreboard_banner;
    public static final int scoreboardView = R.id.scoreboard_view;
    public static final int secondaryFilters = R.id.secondary_filters;
    public static final int segmentedControl = R.id.segmented_control;
    public static final int separator = R.id.separator;
    public static final int separatorTextLabel = R.id.separator_text_label;
    public static final int spacer = R.id.spacer;
    public static final int streamAndBetContainer = R.id.stream_and_bet_container;
    public static final int streamingContainer = R.id.streaming_container;
    public static final int streamingDivider = R.id.streaming_divider;
    /**
     * streamingView and twitchStreamingView are distinct ids, as are the streaming container and
     * the streaming divider next to them.
     */
    public static final int streamingView = R.id.streaming_view;
    public static final int swipeRefresh = R.id.swipe_refresh;
    public static final int tabbedFilters = R.id.tabbed_filters;
    public static final int tabsView = R.id.tabs_view;
    public static final int tagSeparatorLabel = R.id.tag_separator_label;
    public static final int tagTextLabel = R.id.tag_text_label;
    public static final int tagTextTag = R.id.tag_text_tag;
    /**
     * The four tag ids (tag view, text label, text tag and separator label) are separate R.id
     * values, not one id reused.
     */
    public static final int tagView = R.id.tag_view;
    public static final int title = R.id.title;
    public static final int topDivider = R.id.top_divider;
    public static final int topSeparator = R.id.top_separator;
    public static final int trailingIcon = R.id.trailing_icon;
    public static final int twitchStreamingView = R.id.twitch_streaming_view;
    public static final int viewPager = R.id.view_pager;

    /**
     * Private sole constructor: the class only carries constants and is never instantiated.
     */
    private IdResources() {
    }
}
