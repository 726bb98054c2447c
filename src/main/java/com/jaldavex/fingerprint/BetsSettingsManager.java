package com.jaldavex.fingerprint;

/**
 * String ids of the fingerprint onboarding explanation: its format and the argument put in it.
 */
public abstract class BetsSettingsManager {
    public static final int explanationFormat = R.string.fingerprint_onboarding_explanation;
    public static final int explanationArgument = R.string.fingerprint_onboarding_explanation_argument;
}
