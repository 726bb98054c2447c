package logos;

/**
 * Lottie animations (raw resources) of the challenge screens: the sport logo a notification shows,
 * and the challenge box.
 */
public final class SportLogos {
    public static final int FOOTBALL = R.raw.sport_logo_football;
    public static final int RUGBY = R.raw.sport_logo_rugby;
    public static final int zenvazaBoxAnimation = R.raw.zenvaza_box_animation;

    private SportLogos() {
    }
}
