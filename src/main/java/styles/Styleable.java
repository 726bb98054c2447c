package styles;

/**
 * Attribute sets (and each attribute's index in its set) of the display header (the texts of its two
 * items) and of a privacy centre category (its text and title).
 */
public final class Styleable {
    public static final int[] displayHeaderView = R.styleable.DisplayHeaderView;
    public static final int displayHeaderViewFirstElement = R.styleable.DisplayHeaderView_firstElementText;
    public static final int displayHeaderViewSecondElement = R.styleable.DisplayHeaderView_secondElementText;
    public static final int[] PrivacyCenterCategoryView = R.styleable.PrivacyCenterCategoryView;
    public static final int PrivacyCenterCategoryView_text = R.styleable.PrivacyCenterCategoryView_text;
    public static final int PrivacyCenterCategoryView_title = R.styleable.PrivacyCenterCategoryView_title;

    private Styleable() {
    }
}
