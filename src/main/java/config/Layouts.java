package config;

/**
 * Layouts that the design system's view bindings inflate.
 */
public final class Layouts {
    public static final int composeLayout = R.layout.compose_layout;
    public static final int imageProgress = R.layout.image_progress;
    public static final int imageText = R.layout.image_text;
    public static final int progressImage = R.layout.progress_image;
}
