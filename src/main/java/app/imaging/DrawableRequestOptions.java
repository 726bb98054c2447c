package app.imaging;

public final class DrawableRequestOptions extends com.bumptech.glide.TransitionOptions<DrawableRequestOptions, android.graphics.drawable.Drawable> {

    public static DrawableRequestOptions createDefault() {
        return new DrawableRequestOptions().withDefaultTransition();
    }

    public DrawableRequestOptions withDefaultTransition() {
        return withTransition(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder());
    }

    public DrawableRequestOptions withTransition(com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder) {
        return withTransitionOptions(builder.build());
    }

    public DrawableRequestOptions withTransitionOptions(com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory) {
        return transition(factory);
    }

    public boolean equals(Object obj) {
        // Equal only to another DrawableRequestOptions whose base options are equal. hashCode
        // stays the superclass's, so equal objects hash alike.
        return (obj instanceof DrawableRequestOptions) && super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }
}
