/*
 * View binding for the camera preview layout. inflate builds CameraResourceIdsTwo.cameraPreview
 * without attaching it, adds it to the parent on request, and passes it to bind. bind resolves six
 * required children and stores them with the root: a close button, a controls ConstraintLayout,
 * title and subtitle texts, a PreviewView and a content FrameLayout. Lookups use the
 * preview-prefixed ids from CameraIds rather than the ids the fragment binding uses, and the first
 * miss stops binding with a NullPointerException that names it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.camera.CameraIds;
import com.jaldavex.camera.CameraResourceIdsTwo;

public final class CameraPreviewBinding implements ViewBinding {
    public final ImageButton closeButton;
    public final FrameLayout contentFrame;
    public final ConstraintLayout controlsLayout;
    public final PreviewView previewView;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameter order matches the lookup sequence in bind.
     */
    private CameraPreviewBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, PreviewView previewView2, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.closeButton = imageButton;
        this.controlsLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.previewView = previewView2;
        this.contentFrame = frameLayout;
    }

    public static CameraPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CameraPreviewBinding bind(@NonNull View view) {
        // id holds the id being checked, so the error names whichever lookup failed; with the
        // close button missing, the message carries the resource name of previewCloseButton.
        int id = CameraIds.previewCloseButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = CameraIds.previewControlsLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = CameraIds.previewTitleText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = CameraIds.previewSubtitleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The PreviewView field is filled from the cameraPreview id in CameraIds.
                        id = CameraIds.cameraPreview;
                        PreviewView previewView2 = (PreviewView) ViewBindings.findChildViewById(view, id);
                        if (previewView2 != null) {
                            id = CameraIds.contentFrame;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                // Cast of the root view; bind only succeeds when the inflated or
                                // supplied root is a ConstraintLayout.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                return new CameraPreviewBinding(constraintLayout2, imageButton, constraintLayout, textView, textView2, previewView2, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CameraPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // expects. A true flag with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(CameraResourceIdsTwo.cameraPreview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
