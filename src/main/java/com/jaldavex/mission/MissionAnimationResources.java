/*
 * Gathers the mission feature's animation and icon resource ids as static int constants. Most are
 * taken from R.raw and three from R.drawable. NO_ANIMATION is the only literal; every other value
 * is assigned from R.
 */
package com.jaldavex.mission;

/**
 * Animation (Lottie raw) and icon ids of the mission cards, claims and fullscreen messages.
 */
public final class MissionAnimationResources {
    /** No animation: the null resource id. */
    public static final int NO_ANIMATION = 0;
    public static final int CLAIM_GAME_ANIMATION = R.raw.claim_game_animation;
    public static final int COINS_ANIMATION = R.raw.coins_animation;
    public static final int COINS_FINISHED_ANIMATION = R.raw.coins_finished_animation;
    public static final int DEFAULT_CARD_ANIMATION = R.raw.default_card_animation;
    public static final int DEFAULT_RESOURCE = R.raw.default_resource;
    public static final int MASTER_ANIMATION = R.raw.master_animation;
    /**
     * The mission limit animations are three suffixed ids plus a default one, and each is a
     * separate raw file.
     */
    public static final int MISSION_LIMIT_COM = R.raw.mission_limit_com;
    public static final int MISSION_LIMIT_DEFAULT = R.raw.mission_limit_default;
    public static final int MISSION_LIMIT_PL = R.raw.mission_limit_pl;
    public static final int MISSION_LIMIT_PT = R.raw.mission_limit_pt;
    public static final int REGULAR_ANIMATION = R.raw.regular_animation;
    public static final int SMALL_ANIMATION = R.raw.small_animation;
    public static final int STARTED_ANIMATION = R.raw.started_animation;
    public static final int confettiAnimation = R.raw.confetti_animation;
    /**
     * defaultMissionIcon, icoSuper and missionIcon name drawables, not raw files, unlike the other
     * ids here apart from NO_ANIMATION.
     */
    public static final int defaultMissionIcon = R.drawable.default_mission_icon;
    public static final int giftBoxClosed = R.raw.gift_box_closed;
    public static final int giftBoxOpened = R.raw.gift_box_opened;
    public static final int icoSuper = R.drawable.ico_super;
    public static final int missionIcon = R.drawable.mission_icon;
    public static final int readyToClaimAnimation = R.raw.ready_to_claim_animation;

    /**
     * The private constructor keeps the class from being instantiated, so it is only read
     * statically.
     */
    private MissionAnimationResources() {
    }
}
