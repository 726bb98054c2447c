/*
 * Names the drawable ids of five emoji images and the share background, each copied from
 * R.drawable. Callers load the drawable from the id.
 */
package resources;

/**
 * Drawable ids of emojis and backgrounds.
 */
public final class BackgroundDrawables {
    public static final int clappingHandsEmoji = R.drawable.clapping_hands_emoji;
    public static final int moneyMouthEmoji = R.drawable.money_mouth_emoji;
    public static final int okHandSignEmoji = R.drawable.ok_hand_sign_emoji;
    /**
     * The share background is the only drawable here that is not an emoji.
     */
    public static final int shareBackground = R.drawable.share_background;
    public static final int smilingEmoji = R.drawable.smiling_emoji;
    public static final int sunglassesEmoji = R.drawable.sunglasses_emoji;

    private BackgroundDrawables() {
    }
}
