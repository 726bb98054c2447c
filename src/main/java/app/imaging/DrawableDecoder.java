package app.imaging;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements kv.i_2 {
    public boolean handlesDrawable(Drawable obj, kv.g_2 options) {
        // Accepts every drawable, whatever the options are.
        return true;
    }

    @Override
    public boolean b(Object drawable, kv.g_2 options) {
        return handlesDrawable((Drawable) drawable, options);
    }

    public mv.c_2 decodeDrawable(Drawable drawable, int width, int height, kv.g_2 options) {
        // Width, height and options are ignored. The drawable is wrapped as is, and null gives
        // null.
        return SimpleDrawableResource.wrap(drawable);
    }

    @Override
    public mv.c_2 a(Object drawable, int width, int height, kv.g_2 options) {
        return decodeDrawable((Drawable) drawable, width, height, options);
    }
}
