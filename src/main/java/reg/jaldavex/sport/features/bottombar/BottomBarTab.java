package reg.jaldavex.sport.features.bottombar;

/**
 * Enum representing the tabs in the bottom bar
 */
public enum BottomBarTab {
    SPORTS,
    ALL_BETS,
    POPULAR_BETS,
    MISSIONS,
    CASINO,
    POKER,
    LIVE_BETTING;

    /**
     * Built from values(), so it follows declaration order; reordering the constants above changes
     * it.
     */
    private static final kotlin.enums.EnumEntries<BottomBarTab> entries = kotlin.enums.EnumEntriesKt.enumEntries(BottomBarTab.values());
}
