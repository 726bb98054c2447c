package app.ui.layout;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.compose.ui.unit.IntSizeKt;

public final class ScreenSizeCalculator {
    // Screen size minus 52dp in width and 128dp in height, packed into one long
    public final long getAvailableSize() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Unit 1 is dp: at density 2.0, 1080x2400 px gives 976x2144; the int casts drop fractions.
        return IntSizeKt.IntSize((int) (displayMetrics.widthPixels - TypedValue.applyDimension(1, 52.0f, displayMetrics)), (int) (displayMetrics.heightPixels - TypedValue.applyDimension(1, 128.0f, displayMetrics)));
    }
}
