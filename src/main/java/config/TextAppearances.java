/*
 * Holds text appearance style ids for body text, the selection badge number, banners and three
 * button sizes; each is applied to a text view as a whole style.
 */
package config;

/**
 * Text appearance styles of the design system's views.
 */
public final class TextAppearances {
    public static final int BodyMedium = R.style.text_appearance_body_medium;
    public static final int SelectionBadgeNum = R.style.text_appearance_selection_badge_num;
    public static final int banner = R.style.text_appearance_banner;
    public static final int button_large = R.style.text_appearance_button_large;
    public static final int button_medium = R.style.text_appearance_button_medium;
    public static final int button_small = R.style.text_appearance_button_small;
}
