package resources;

/**
 * Layout ids of the sports list rows that the epoxy models inflate.
 */
public final class ItemLayout {
    public static final int separatorText = R.layout.separator_text;
    public static final int tagSeparatorItem = R.layout.tag_separator_item;
    public static final int tagText = R.layout.tag_text;

    private ItemLayout() {
    }
}
