/*
 * View binding for the camera fragment layout. inflate creates CameraResourceIdsTwo.cameraFragment
 * without attaching it and passes the result to bind. bind resolves seven required children into
 * final fields: a preview, a status image, two image buttons, a nested ConstraintLayout and two
 * texts. The first child that cannot be found stops binding with a NullPointerException whose
 * message carries that child's resource name, so either every field is set or no binding exists.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.camera.CameraIds;
import com.jaldavex.camera.CameraResourceIdsTwo;

public final class CameraFragmentBinding implements ViewBinding {
    public final ImageButton backButton;
    public final ConstraintLayout controlsLayout;
    public final ImageButton closeButton;
    public final PreviewView previewView;
    /**
     * Root view returned by getRoot; it is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView statusImage;
    public final TextView subtitleText;
    public final TextView titleText;

    private CameraFragmentBinding(ConstraintLayout constraintLayout, PreviewView previewView2, ImageView imageView, ImageButton imageButton, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, ImageButton imageButton2) {
        this.rootView = constraintLayout;
        this.previewView = previewView2;
        this.statusImage = imageView;
        this.backButton = imageButton;
        this.controlsLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.closeButton = imageButton2;
    }

    public static CameraFragmentBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and attachToParent false, which leaves the root
        // detached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CameraFragmentBinding bind(@NonNull View view) {
        // Lookups run in this fixed order and stop at the first miss. Only that id is reported, so
        // several missing views show up one at a time.
        int id = CameraIds.previewView;
        PreviewView previewView2 = (PreviewView) ViewBindings.findChildViewById(view, id);
        if (previewView2 != null) {
            id = CameraIds.statusImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = CameraIds.backButton;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (imageButton != null) {
                    id = CameraIds.controlsLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = CameraIds.titleText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = CameraIds.subtitleText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                // If only closeButton is absent, id equals CameraIds.closeButton
                                // when the throw below reads its resource name.
                                id = CameraIds.closeButton;
                                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                if (imageButton2 != null) {
                                    // The cast fails with ClassCastException if the layout's top
                                    // view is not a ConstraintLayout.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                    return new CameraFragmentBinding(constraintLayout2, previewView2, imageView, imageButton, constraintLayout, textView, textView2, imageButton2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CameraFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(CameraResourceIdsTwo.cameraFragment, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup. Adding the view after inflating, rather than passing
            // true to inflate, means bind runs on the layout root and not on the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
