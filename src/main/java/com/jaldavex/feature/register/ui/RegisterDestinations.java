/*
 * Collects Android R.id values under names in this one class, so registration code can refer to
 * step destinations and actions through them. The names come in two styles, upper case and camel
 * case. A distinct name does not mean a distinct id: two pairs of names share one id each. The
 * class only holds constants and cannot be instantiated.
 */
package com.jaldavex.feature.register.ui;

/**
 * Ids of the registration steps' destinations and actions.
 */
public final class RegisterDestinations {
    public static final int ADDRESS = R.id.address;
    public static final int ADDRESS_STEP_ID = R.id.address_step_id;
    public static final int BIRTHDATE = R.id.birthdate;
    public static final int DOCUMENT_TYPE = R.id.document_type;
    public static final int EMAIL = R.id.email;
    /**
     * FIRST_NAMES and firstNames further down both hold R.id.first_names. Comparing either one
     * with a destination id gives the same result.
     */
    public static final int FIRST_NAMES = R.id.first_names;
    public static final int GENDER = R.id.gender;
    public static final int GENDER_DETAILS = R.id.gender_details;
    public static final int GENDER_STEP = R.id.gender_step;
    public static final int GODFATHER = R.id.godfather;
    public static final int GODFATHER_STEP = R.id.godfather_step;
    public static final int LAST_NAME = R.id.last_name;
    /**
     * NAME, USERNAME and usernameStep are three different ids, unlike the two shared pairs.
     */
    public static final int NAME = R.id.name;
    public static final int NAV_HOST = R.id.nav_host;
    public static final int OPTIN = R.id.optin;
    public static final int OPTIN_NEXT = R.id.optin_next;
    public static final int OUTRO_DIALOG = R.id.outro_dialog;
    public static final int PASSWORD = R.id.password;
    public static final int PESEL = R.id.pesel;
    public static final int PESEL_DETAILS = R.id.pesel_details;
    public static final int PESEL_STEP = R.id.pesel_step;
    /**
     * PHONE_NUMBER and phoneNumber further down both read R.id.phone_number, so the two compare
     * equal.
     */
    public static final int PHONE_NUMBER = R.id.phone_number;
    public static final int POSTAL_CODE = R.id.postal_code;
    public static final int POSTAL_CODE_CONFIRM = R.id.postal_code_confirm;
    public static final int PROMO = R.id.promo;
    public static final int PROOF_OF_ADDRESS = R.id.proof_of_address;
    public static final int PROOF_OF_ADDRESS_NEW = R.id.proof_of_address_new;
    public static final int PROOF_OF_ADDRESS_OLD = R.id.proof_of_address_old;
    public static final int PROOF_OF_ID = R.id.proof_of_id;
    public static final int USERNAME = R.id.username;
    public static final int USERNAME_CONFIRM = R.id.username_confirm;
    public static final int addressAction = R.id.address_action;
    public static final int firstBackEnabledDestination = R.id.first_back_enabled_destination;
    public static final int firstNames = R.id.first_names;
    public static final int lastnameFragment = R.id.lastname_fragment;
    public static final int optinStep = R.id.optin_step;
    public static final int phoneNumber = R.id.phone_number;
    public static final int proofOfAddressPostal = R.id.proof_of_address_postal;
    public static final int registerProofOfAddressDocumentTypeFragment = R.id.register_proof_of_address_document_type_fragment;
    public static final int secondBackEnabledDestination = R.id.second_back_enabled_destination;
    public static final int skippableDestination = R.id.skippable_destination;
    public static final int thirdBackEnabledDestination = R.id.third_back_enabled_destination;
    public static final int usernameStep = R.id.username_step;

    /**
     * The private constructor means the class serves only as a holder for constants.
     */
    private RegisterDestinations() {
    }
}
