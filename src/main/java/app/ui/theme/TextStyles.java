package app.ui.theme;

import androidx.compose.ui.text.h0_2;

import app.ui.colors.Typography;

public abstract class TextStyles {
    /**
     * Computed once at class load, so every caller gets the same instance.
     */
    private static final h0_2 defaultTextStyle = Typography.title22Bold();

    public static final h0_2 getDefaultTextStyle() {
        return defaultTextStyle;
    }
}
