package app.imaging;

public final class DrawableRequestOptions extends com.bumptech.glide.l_2 {

    public static DrawableRequestOptions createDefault() {
        return new DrawableRequestOptions().withDefaultTransition();
    }

    public DrawableRequestOptions withDefaultTransition() {
        return withTransition(new cw.a_2.a_3());
    }

    public DrawableRequestOptions withTransition(cw.a_2.a_3 builder) {
        return withTransitionOptions(builder.a());
    }

    public DrawableRequestOptions withTransitionOptions(cw.a_2 factory) {
        return (DrawableRequestOptions) d(factory);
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
