/*
 * Maps view names to id values: two images, a single image, a progress bar, two progress images, a
 * text view and a title. first_image and progress_first_image are separate ids.
 */
package config;

/**
 * View ids that the design system's view bindings look up.
 */
public final class ViewIds {
    public static final int firstImage = R.id.first_image;
    public static final int image = R.id.image;
    public static final int progressBar = R.id.progress_bar;
    public static final int progressFirstImage = R.id.progress_first_image;
    public static final int progressSecondImage = R.id.progress_second_image;
    public static final int secondImage = R.id.second_image;
    public static final int textView = R.id.text_view;
    public static final int titleText = R.id.title_text;
}
