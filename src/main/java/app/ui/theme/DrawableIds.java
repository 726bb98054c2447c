package app.ui.theme;

public abstract class DrawableIds {
    /**
     * Values must match the app's compiled resource ids.
     */
    public static final int iconFirst = 2131232256;
    public static final int iconFourth = 2131232259;
    public static final int iconSecond = 2131232257;
    public static final int iconThird = 2131232258;
    /**
     * Fallback layers of the challenge box when the challenge gives no image URL.
     */
    public static final int footballBase = R.drawable.zenvaza_box_football_base;
    public static final int footballLights = R.drawable.zenvaza_box_football_lights;
    public static final int rugbyBase = R.drawable.zenvaza_box_rugby_base;
    public static final int rugbyLights = R.drawable.zenvaza_box_rugby_lights;
}
