package com.jaldavex.camera;

/**
 * String ids of the camera screens: the capture title, the IBAN scan hints, the preview's
 * buttons and its identity number field.
 */
public final class CameraStrings {
    public static final int title = R.string.camera_title;
    public static final int initialHint = R.string.camera_iban_initial_hint;
    public static final int noIbanHint = R.string.camera_iban_no_iban_hint;
    public static final int nextStepLabel = R.string.camera_preview_next_step_label;
    public static final int validateLabel = R.string.camera_preview_validate_label;
    public static final int idNumberLabel = R.string.camera_preview_id_number_label;

    private CameraStrings() {
    }
}
