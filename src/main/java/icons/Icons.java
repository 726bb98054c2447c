/*
 * Drawable ids read from R.drawable for close, info, camera and gallery.
 */
package icons;

/**
 * Drawable ids of icons.
 */
public final class Icons {
    public static final int CLOSE = R.drawable.close;
    public static final int INFO = R.drawable.info;
    public static final int ic_camera = R.drawable.ic_camera;
    public static final int ic_gallery = R.drawable.ic_gallery;
    /**
     * info and INFO hold the same R.drawable.info id, so either name gives the same icon.
     */
    public static final int info = R.drawable.info;

    private Icons() {
    }
}
