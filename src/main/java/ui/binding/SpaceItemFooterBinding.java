/*
 * Binds the footer layout, keeping only its root view. inflate never lets the inflater attach the
 * view. It adds the view to parent itself when attachToParent is true, then passes the view to
 * bind, which checks for null and wraps it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tm.R;

public final class SpaceItemFooterBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   private SpaceItemFooterBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static SpaceItemFooterBinding bind(@NonNull View rootView) {
      // The footer has no child views; only the root must be present.
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new SpaceItemFooterBinding(rootView);
      }
   }

   @NonNull
   public static SpaceItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from attaching the view, while parent still supplies the
      // root's layout parameters.
      View view = inflater.inflate(R.layout.space_item_footer, parent, false);
      if(attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
