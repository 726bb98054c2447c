/*
 * Exposes the camera layout's R.id view ids as public static final ints under camelCase names. The
 * private constructor stops the class from being instantiated.
 */
package com.jaldavex.camera;

/**
 * View ids of the camera activity's layout.
 */
public final class CameraIds {
    /**
     * Each field copies an R.id value unchanged, so removing or renaming an id in the layout makes
     * this file fail to compile until it is changed here too.
     */
    public static final int overlayImage = R.id.overlay_image;
    public static final int cameraBackButton = R.id.camera_back_button;
    public static final int guideline = R.id.guideline;
    public static final int primaryButton = R.id.primary_button;
    public static final int actionsLayout = R.id.actions_layout;
    public static final int composeView = R.id.compose_view;
    public static final int messageText = R.id.message_text;
    public static final int iconImage = R.id.icon_image;
    public static final int secondaryButton = R.id.secondary_button;
    public static final int previewView = R.id.preview_view;
    public static final int statusImage = R.id.status_image;
    public static final int backButton = R.id.back_button;
    public static final int controlsLayout = R.id.controls_layout;
    public static final int titleText = R.id.title_text;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int closeButton = R.id.close_button;
    public static final int previewCloseButton = R.id.preview_close_button;
    public static final int previewControlsLayout = R.id.preview_controls_layout;
    public static final int previewTitleText = R.id.preview_title_text;
    public static final int previewSubtitleText = R.id.preview_subtitle_text;
    public static final int cameraPreview = R.id.camera_preview;
    /**
     * Names follow the layout ids without snake_case: for example, preview_close_button becomes
     * previewCloseButton.
     */
    public static final int contentFrame = R.id.content_frame;

    private CameraIds() {
    }
}
