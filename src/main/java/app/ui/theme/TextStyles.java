/*
 * Holds one TextStyle taken from Typography.title22Bold when the class loads; every getter call
 * returns that same object.
 */
package app.ui.theme;

import androidx.compose.ui.text.TextStyle;

import app.ui.colors.Typography;

public abstract class TextStyles {
    private static final TextStyle defaultTextStyle = Typography.title22Bold();

    public static final TextStyle getDefaultTextStyle() {
        return defaultTextStyle;
    }
}
