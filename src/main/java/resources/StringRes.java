/*
 * Holds the picture preview screen's string ids as int constants. They are grouped by purpose
 * rather than sorted: title and retake, then subtitle and button each in a general and a
 * front-side form, then the upload outcomes, then the id error.
 */
package resources;

/**
 * String ids of the picture preview screen: its subtitle and button for each side, the upload
 * outcome sheets and the identity number error.
 */
public final class StringRes {
    public static final int previewPictureTitle = R.string.preview_picture_title;
    public static final int previewPictureRetake = R.string.preview_picture_retake;
    public static final int previewSubtitle = R.string.preview_picture_subtitle;
    public static final int previewSubtitleFrontSide = R.string.preview_picture_subtitle_front_side;
    public static final int previewButton = R.string.preview_picture_button;
    public static final int previewButtonFrontSide = R.string.preview_picture_button_front_side;
    public static final int uploadSuccessTitle = R.string.preview_picture_upload_success_title;
    public static final int uploadSuccessSubtitle = R.string.preview_picture_upload_success_subtitle;
    public static final int uploadErrorTitle = R.string.preview_picture_upload_error_title;
    /**
     * uploadErrorRetryButton points at the shared R.string.retry, not a preview_picture_ resource,
     * so its text changes with every other use of that id.
     */
    public static final int uploadErrorRetryButton = R.string.retry;
    public static final int uploadErrorDismissButton = R.string.preview_picture_upload_error_dismiss;
    /**
     * identityNumberError comes from a camera_-prefixed resource even though it sits with the
     * preview ids.
     */
    public static final int identityNumberError = R.string.camera_preview_picture_id_error;

    private StringRes() {
    }
}
