/*
 * Plain drawable resource with nothing to release and a size estimate of four bytes per pixel.
 */
package app.imaging;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class SimpleDrawableResource extends BaseDrawableResource {
    @Override
    public Class<Drawable> getResourceClass() {
        // Reports the runtime class of the held drawable, for example BitmapDrawable rather than
        // Drawable.
        return (Class<Drawable>) this.drawable.getClass();
    }

    // Estimated size: four bytes per pixel, at least one.
    @Override
    public int getSize() {
        // A 10 by 20 drawable gives 800; an intrinsic size of -1 on one side makes the product
        // negative, and the floor of 1 is used instead.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }

    /**
     * Returns null for a null drawable instead of failing in the base constructor.
     */
    static Resource<Drawable> wrap(Drawable drawable) {
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    private SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }
}
