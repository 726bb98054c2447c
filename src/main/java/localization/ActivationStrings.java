package localization;

import resources.R;

/**
 * String ids of the activation code section of the documents home.
 */
public final class ActivationStrings {
    public static final int activation_code_input_title = R.string.activation_code_input_title;
    public static final int activation_code_input_description = R.string.activation_code_input_description;
    public static final int activation_code_input_label = R.string.activation_code_input_label;

    private ActivationStrings() {
    }
}
