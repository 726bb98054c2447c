/*
 * Names the string ids of the address form, both its placeholders and its validation errors, as
 * constants copied from R.string.
 */
package resources;

/**
 * String ids of the address form placeholders.
 */
public final class AddressResources {
    /**
     * Three of these upper-case names hold the same ids as camel-case fields below. For example,
     * ADDRESS_PLACEHOLDER and addressPlaceholder both hold R.string.address_placeholder, so either
     * spelling shows the same text.
     */
    public static final int ADDITIONAL_PLACEHOLDER = R.string.additional_placeholder;
    public static final int ADDRESS_PLACEHOLDER = R.string.address_placeholder;
    public static final int POSTCODE_PLACEHOLDER = R.string.postcode_placeholder;
    public static final int POSTCODE_PROGRESSIVE_PLACEHOLDER = R.string.postcode_progressive_placeholder;
    public static final int TOWN_PLACEHOLDER = R.string.town_placeholder;
    public static final int additionalPlaceholder = R.string.additional_placeholder;
    public static final int addressInvalidCharactersError = R.string.address_invalid_characters_error;
    public static final int addressPlaceholder = R.string.address_placeholder;
    public static final int addressProgressivePlaceholder = R.string.address_progressive_placeholder;
    public static final int addressTooLongError = R.string.address_too_long_error;
    public static final int addressTooShortError = R.string.address_too_short_error;
    /**
     * Holds the id of the string resource named string.
     */
    public static final int string = R.string.string;
    public static final int townPlaceholder = R.string.town_placeholder;

    private AddressResources() {
    }
}
