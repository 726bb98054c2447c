package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the empty epoxy item's layout: it looks up no child view, only the root.
 */
public final class ItemEmptyEpoxyBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   private ItemEmptyEpoxyBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemEmptyEpoxyBinding bind(@NonNull View rootView) {
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemEmptyEpoxyBinding(rootView);
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
