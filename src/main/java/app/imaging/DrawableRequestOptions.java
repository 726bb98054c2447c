/*
 * Glide transition options for drawable loads; the default set applies a cross-fade built from a
 * builder left at its default settings.
 */
package app.imaging;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class DrawableRequestOptions extends TransitionOptions<DrawableRequestOptions, Drawable> {

    public static DrawableRequestOptions createDefault() {
        return new DrawableRequestOptions().withDefaultTransition();
    }

    public DrawableRequestOptions withDefaultTransition() {
        return withTransition(new DrawableCrossFadeFactory.Builder());
    }

    /**
     * Each step returns the object from transition, so the calls chain down to one options
     * instance.
     */
    public DrawableRequestOptions withTransition(DrawableCrossFadeFactory.Builder builder) {
        return withTransitionOptions(builder.build());
    }

    public DrawableRequestOptions withTransitionOptions(DrawableCrossFadeFactory factory) {
        return transition(factory);
    }

    /**
     * Requires the same class before comparing the inherited transition state; hashCode keeps the
     * inherited value so it stays consistent with this equality.
     */
    public boolean equals(Object obj) {
        return (obj instanceof DrawableRequestOptions) && super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }
}
