/*
 * Base Glide resource holding one non-null drawable: it hands out copies of it and warms its
 * bitmap before use, while subclasses supply size, class and recycling.
 */
package app.imaging;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class BaseDrawableResource implements Resource<Drawable>, Initializable {
    protected final Drawable drawable;

    public BaseDrawableResource(Drawable appCompatDrawable) {
        this.drawable = Preconditions.checkNotNull(appCompatDrawable);
    }

    @Override
    public final Drawable get() {
        // A new drawable from the constant state keeps callers from sharing mutable state such as
        // bounds or alpha with the held one; without a constant state the same instance is
        // returned.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    // Prepares the underlying bitmap for drawing.
    @Override
    public void initialize() {
        // Only bitmap and GIF drawables are prepared; other types are left as they are.
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
