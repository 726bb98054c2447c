/*
 * Gathers the Android string resource ids for the registration refusal messages as int constants.
 * Code can pick a message id here and resolve it to text later through the resources. No field
 * holds text itself, and the class has no behavior beyond holding the ids.
 */
package com.jaldavex.feature.register.domain;

/**
 * String ids of the messages shown when a registration is refused.
 */
public final class RegisterErrorMessages {
    /**
     * Each value is an R.string id, not a message. Showing it needs a resource lookup such as
     * Context.getString.
     */
    public static final int invalidOfferCode = R.string.register_error_invalid_offer_code;
    public static final int straightRegNotAllowed = R.string.register_error_straight_reg_not_allowed;
    public static final int accountExists = R.string.register_error_account_exists;
    public static final int userExists = R.string.register_error_user_exists;
    public static final int loginExists = R.string.register_error_login_exists;
    public static final int accountDeactivated = R.string.register_error_account_deactivated;
    public static final int validationError = R.string.register_error_validation;
    public static final int fraud = R.string.register_error_fraud;
    public static final int miscError = R.string.register_error_misc;
    public static final int aamsError = R.string.register_error_aams;
    public static final int regulatedCountry = R.string.register_error_regulated_country;
    public static final int riskyCountry = R.string.register_error_risky_country;
    public static final int italian = R.string.register_error_italian;
    public static final int existingFiscalCode = R.string.register_error_existing_fiscal_code;
    public static final int pepMatching = R.string.register_error_pep_matching;
    public static final int wrongIntroducer = R.string.register_error_wrong_introducer;
    public static final int defaultError = R.string.register_error_default;

    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private RegisterErrorMessages() {
    }
}
