package app.imaging;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class BaseDrawableResource implements mv.c_2, mv.b_2 {
    protected final Drawable drawable;

    public BaseDrawableResource(Drawable appCompatDrawable) {
        this.drawable = (Drawable) ew.k_2.d(appCompatDrawable);
    }

    @Override
    public final Drawable get() {
        // A new drawable from the constant state keeps each caller's state changes separate.
        // Without a constant state, every caller shares the same instance.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    // Prepares the underlying bitmap for drawing.
    @Override
    public void b() {
        Drawable drawable = this.drawable;
        // Drawable types other than these two are left as they are.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof wv.c_2) {
            ((wv.c_2) drawable).e().prepareToDraw();
        }
    }
}
