/*
 * View binding for the camera controls layout. inflate builds the view tree from
 * CameraResourceIdsTwo.cameraControls and passes it to bind, which looks up seven required
 * children by id and stores them in final fields together with the root. bind can also be called
 * on a view that was inflated elsewhere. A missing child stops binding with a NullPointerException
 * that names that child's resource, so a layout that drops or renames one of these ids fails at
 * bind time.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.camera.CameraIds;
import com.jaldavex.camera.CameraResourceIdsTwo;
import com.jaldavex.tactics.buttons.ButtonView;

public final class CameraControlsBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ConstraintLayout controlsLayout;
    public final Guideline guideline;
    public final ImageView iconImage;
    public final TextView messageText;
    public final ButtonView primaryButton;
    /**
     * Kept private and exposed through getRoot; this is the top-level view passed to bind.
     */
    private final ConstraintLayout rootView;
    public final ButtonView secondaryButton;

    /**
     * Argument order follows the lookup order in bind, not the field order.
     */
    private CameraControlsBinding(ConstraintLayout constraintLayout, Guideline guideline2, ButtonView buttonView, ConstraintLayout constraintLayout2, ComposeView composeView2, TextView textView, ImageView imageView, ButtonView buttonView2) {
        this.rootView = constraintLayout;
        this.guideline = guideline2;
        this.primaryButton = buttonView;
        this.controlsLayout = constraintLayout2;
        this.composeView = composeView2;
        this.messageText = textView;
        this.iconImage = imageView;
        this.secondaryButton = buttonView2;
    }

    public static CameraControlsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so the caller must add getRoot to a
        // container itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CameraControlsBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found; for example, a missing primaryButton puts that id's resource name in the
        // message.
        int id = CameraIds.guideline;
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline2 != null) {
            id = CameraIds.primaryButton;
            ButtonView buttonView = (ButtonView) ViewBindings.findChildViewById(view, id);
            if (buttonView != null) {
                // The child found under the actionsLayout id is stored in the controlsLayout
                // field.
                id = CameraIds.actionsLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = CameraIds.composeView;
                    ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, id);
                    if (composeView2 != null) {
                        id = CameraIds.messageText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = CameraIds.iconImage;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = CameraIds.secondaryButton;
                                ButtonView buttonView2 = (ButtonView) ViewBindings.findChildViewById(view, id);
                                if (buttonView2 != null) {
                                    // The root itself is cast, so bind needs a ConstraintLayout
                                    // root and throws ClassCastException otherwise.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                    return new CameraControlsBinding(constraintLayout2, guideline2, buttonView, constraintLayout, composeView2, textView, imageView, buttonView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CameraControlsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached, so the parent only supplies layout params.
        // Attaching is done by addView below, which needs a non-null viewGroup when attachToParent
        // is true.
        View inflate = layoutInflater.inflate(CameraResourceIdsTwo.cameraControls, viewGroup, false);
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
