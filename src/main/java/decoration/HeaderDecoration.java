package decoration;

/**
 * Drawable ids of the title header's right-button decorations (the referral centre's help button).
 */
public final class HeaderDecoration {
    public static final int backDecoration = R.drawable.help_icon;

    private HeaderDecoration() {
    }
}
