package com.jaldavex.compose;

/**
 * String ids of the generic error modal.
 */
public final class ErrorStrings {
    public static final int errorModalTitle = R.string.error_modal_title;
    public static final int errorModalMessage = R.string.error_modal_message;
    public static final int errorModalButton = R.string.error_modal_button;

    private ErrorStrings() {
    }
}
