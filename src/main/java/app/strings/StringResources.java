package app.strings;

/**
 * Strings of the digest birthdate step.
 */
public abstract class StringResources {
    public static final int birthdateTitle = R.string.birthdate_title;
    public static final int newDeviceMessage = R.string.digest_new_device_message;
}
