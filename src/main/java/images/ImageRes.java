package images;

/**
 * Image placeholders shown while a remote image loads.
 */
public final class ImageRes {
    public static final int headerPlaceholder = R.drawable.leaderboard_header_placeholder;

    private ImageRes() {
    }
}
