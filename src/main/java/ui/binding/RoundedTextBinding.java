/*
 * View binding for a RoundedConstraintLayout that contains one text view. It has bind only, so it
 * works on a root that is already inflated. bind finds the text view, throws with its resource
 * name when it is absent, and otherwise casts the root to RoundedConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.sdk.widget.RoundedConstraintLayout;

import resources.ItemViewIds;

public final class RoundedTextBinding implements ViewBinding {
   @NonNull
   private final RoundedConstraintLayout rootView;
   @NonNull
   public final TextView textView;

   private RoundedTextBinding(@NonNull RoundedConstraintLayout rootView, @NonNull TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @NonNull
   public static RoundedTextBinding bind(@NonNull View rootView) {
      int id = ItemViewIds.roundedText;
      TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
      // With a single child there is no chain, and the lone lookup decides between the error and
      // the binding.
      if(textView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast runs only once the text view has been found, so a root of another type fails
         // with a ClassCastException at this point.
         return new RoundedTextBinding((RoundedConstraintLayout)rootView, textView);
      }
   }

   @Override
   @NonNull
   public RoundedConstraintLayout getRoot() {
      return this.rootView;
   }
}
