/*
 * View binding for a ConstraintLayout holding an overlay view, an action button and a label. It
 * offers bind only, so the root must already be inflated. bind finds the three children in that
 * order, throws with the first missing one's resource name, and otherwise casts the root to
 * ConstraintLayout for getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.tactics.buttons.ButtonView;

import resources.ItemViewIds;

public final class OverlayButtonBinding implements ViewBinding {
   @NonNull
   public final ButtonView actionButton;
   @NonNull
   public final TextView label;
   @NonNull
   public final View overlay;
   @NonNull
   private final ConstraintLayout rootView;

   private OverlayButtonBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay, @NonNull ButtonView actionButton, @NonNull TextView label) {
      this.rootView = rootView;
      this.overlay = overlay;
      this.actionButton = actionButton;
      this.label = label;
   }

   @NonNull
   public static OverlayButtonBinding bind(@NonNull View rootView) {
      // The overlay is searched first. When several children are absent, the message names the
      // overlay, since id stops changing at the first failure.
      int id = ItemViewIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if(overlay != null) {
         id = ItemViewIds.overlayActionButton;
         ButtonView actionButton = (ButtonView)ViewBindings.findChildViewById(rootView, id);
         if(actionButton != null) {
            id = ItemViewIds.overlayLabel;
            TextView label = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(label != null) {
               // The root is cast only after every child is found, so a root that is not a
               // ConstraintLayout surfaces as a ClassCastException, not as a missing-view error.
               return new OverlayButtonBinding((ConstraintLayout)rootView, overlay, actionButton, label);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
