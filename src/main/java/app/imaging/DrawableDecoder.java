/*
 * Glide decoder that accepts any drawable and wraps it unchanged as a resource, ignoring the
 * requested size and options.
 */
package app.imaging;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    public boolean handlesDrawable(Drawable obj, Options options) {
        return true;
    }

    @Override
    public boolean handles(Drawable drawable, Options options) {
        return handlesDrawable(drawable, options);
    }

    /**
     * A null drawable gives a null resource, since wrap checks for null.
     */
    public Resource<Drawable> decodeDrawable(Drawable drawable, int width, int height, Options options) {
        return SimpleDrawableResource.wrap(drawable);
    }

    @Override
    public Resource<Drawable> decode(Drawable drawable, int width, int height, Options options) {
        return decodeDrawable(drawable, width, height, options);
    }
}
