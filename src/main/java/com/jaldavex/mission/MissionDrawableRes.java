/*
 * Holds five drawable resource ids, each assigned from R.drawable. The private constructor keeps
 * the class from being instantiated, so its fields are only read statically.
 */
package com.jaldavex.mission;

/**
 * Drawable ids of the mission onboarding, rules and competition logos.
 */
public final class MissionDrawableRes {
    public static final int accountActivationReminder = R.drawable.account_activation_reminder;
    public static final int defaultCompetitionLogo = R.drawable.default_competition_logo;
    public static final int footballCompetitionLogo = R.drawable.football_competition_logo;
    public static final int onboardingStepImage = R.drawable.onboarding_step_image;
    public static final int rulesStepIllustration = R.drawable.rules_step_illustration;

    private MissionDrawableRes() {
    }
}
