package designsystem;

/**
 * Dimension resource ids of the design system, for views that read sizes outside Compose.
 */
public final class Dimens {
    public static final int containerPadding = R.dimen.container_padding;

    private Dimens() {
    }
}
