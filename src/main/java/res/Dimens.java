package res;

/**
 * Dimension ids of the market selector sheet: one row's height and the cap on the content height.
 */
public final class Dimens {
    public static final int maxContentHeight = R.dimen.market_selector_max_content_height;
    public static final int rowHeight = R.dimen.market_selector_item_height;

    private Dimens() {
    }
}
