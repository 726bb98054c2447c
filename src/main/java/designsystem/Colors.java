package designsystem;

/**
 * Colour resource ids of the design system, for views that read colours outside Compose.
 */
public final class Colors {
    public static final int containerBackground = R.color.container_background;

    private Colors() {
    }
}
