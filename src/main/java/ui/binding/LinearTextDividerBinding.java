/*
 * View binding for a LinearLayout that holds a text view and a divider. It has bind only, no
 * inflate, so callers must supply a root that is already inflated. bind finds the text and then
 * the divider, throws with the missing view's resource name if either is absent, and otherwise
 * casts the root to LinearLayout so that getRoot returns that type.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ItemViewIds;

public final class LinearTextDividerBinding implements ViewBinding {
   @NonNull
   public final View divider;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView textView;

   private LinearTextDividerBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull View divider) {
      this.rootView = rootView;
      this.textView = textView;
      this.divider = divider;
   }

   @NonNull
   public static LinearTextDividerBinding bind(@NonNull View rootView) {
      int id = ItemViewIds.linearText;
      TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
      if(textView != null) {
         id = ItemViewIds.linearDivider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if(divider != null) {
            // The cast to LinearLayout comes only after both children are found. A root of another
            // type therefore fails here with a ClassCastException, not with the missing-view
            // message.
            return new LinearTextDividerBinding((LinearLayout)rootView, textView, divider);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
