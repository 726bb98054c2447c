/*
 * Pairs each view's attribute array with the index of each of its attributes in that array, for
 * four views: banner, button, input field and separator. A view passes the array to
 * obtainStyledAttributes and reads values from the returned TypedArray at these indices. An index
 * is therefore valid only with its own view's array.
 */
package config;

/**
 * Attribute sets (and each attribute's index in its set) that the design system's views read.
 */
public final class Styleable {
    /**
     * The field holds a reference to the array in R, not a copy, so it keeps the generated
     * attribute order.
     */
    public static final int[] BannerView = R.styleable.BannerView;
    public static final int BannerView_applyTintColor = R.styleable.BannerView_applyTintColor;
    public static final int BannerView_leftIcon = R.styleable.BannerView_leftIcon;
    public static final int BannerView_leftIconType = R.styleable.BannerView_leftIconType;
    public static final int BannerView_style = R.styleable.BannerView_style;
    public static final int BannerView_type = R.styleable.BannerView_type;
    /**
     * Button and InputFieldView both have a type attribute, but Button_button_type and
     * InputFieldView_type index different arrays and cannot be swapped.
     */
    public static final int[] Button = R.styleable.Button;
    public static final int Button_button_decoration = R.styleable.Button_button_decoration;
    public static final int Button_button_enabled = R.styleable.Button_button_enabled;
    public static final int Button_button_horizontal_padding = R.styleable.Button_button_horizontal_padding;
    public static final int Button_button_icon = R.styleable.Button_button_icon;
    public static final int Button_button_size = R.styleable.Button_button_size;
    public static final int Button_button_text = R.styleable.Button_button_text;
    public static final int Button_button_type = R.styleable.Button_button_type;
    public static final int[] InputFieldView = R.styleable.InputFieldView;
    public static final int InputFieldView_enabled = R.styleable.InputFieldView_enabled;
    public static final int InputFieldView_endDecoration = R.styleable.InputFieldView_endDecoration;
    public static final int InputFieldView_lines = R.styleable.InputFieldView_lines;
    public static final int InputFieldView_placeholder = R.styleable.InputFieldView_placeholder;
    public static final int InputFieldView_size = R.styleable.InputFieldView_size;
    public static final int InputFieldView_startDecoration = R.styleable.InputFieldView_startDecoration;
    public static final int InputFieldView_type = R.styleable.InputFieldView_type;
    /**
     * The separator has a single attribute, separatorType, at its own index.
     */
    public static final int[] SeparatorView = R.styleable.SeparatorView;
    public static final int SeparatorView_separatorType = R.styleable.SeparatorView_separatorType;
}
