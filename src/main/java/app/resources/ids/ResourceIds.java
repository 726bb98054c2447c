package app.resources.ids;

public abstract class ResourceIds {
    /**
     * The illustration at the top of the mission onboarding pop-in.
     */
    public static final int onboardingIllustration = R.drawable.mission_onboarding_illustration;
}
