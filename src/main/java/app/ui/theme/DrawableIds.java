package app.ui.theme;

public abstract class DrawableIds {
    /**
     * Values must match the app's compiled resource ids.
     */
    public static final int iconFirst = 2131232256;
    public static final int iconFourth = 2131232259;
    public static final int iconSecond = 2131232257;
    public static final int iconThird = 2131232258;
}
