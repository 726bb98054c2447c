package drawables;

/**
 * Drawable ids of labels and icons.
 */
public final class ResourceIds {
    public static final int adultLabel = R.drawable.adult_label;
    public static final int informationIcon = R.drawable.information_icon;

    private ResourceIds() {
    }
}
