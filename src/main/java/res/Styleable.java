/*
 * Names two attribute arrays and their indexes. The first covers LockableViewPager's swipeable
 * flag, and the second covers IconButtonView's type, size, decoration and enabled attributes.
 */
package res;

/**
 * Attribute sets (and their indexes) of the lockable view pager and the icon button.
 */
public final class Styleable {
    /**
     * Refers to the same array object as R, not a copy. The index constants that follow are
     * positions in it.
     */
    public static final int[] LockableViewPager = R.styleable.LockableViewPager;
    public static final int LockableViewPager_swipeable = R.styleable.LockableViewPager_swipeable;

    public static final int[] iconButtonView = R.styleable.IconButtonView;
    public static final int iconButtonViewType = R.styleable.IconButtonView_iconButtonViewType;
    public static final int iconButtonViewSize = R.styleable.IconButtonView_iconButtonViewSize;
    public static final int iconButtonViewDecoration = R.styleable.IconButtonView_iconButtonViewDecoration;
    public static final int iconButtonViewEnabled = R.styleable.IconButtonView_iconButtonViewEnabled;

    private Styleable() {
    }
}
