/*
 * Binding for a layout that exposes no child views, only its root. inflate builds the layout
 * without attaching it, adds it to the parent when asked and then binds the new view. bind rejects
 * a null root and otherwise wraps it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.ItemBindingFactories;

public final class RootOnlyBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   private RootOnlyBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static RootOnlyBinding bind(@NonNull View rootView) {
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new RootOnlyBinding(rootView);
      }
   }

   @NonNull
   public static RootOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false returns the layout's own root rather than the parent.
      // That view is what gets bound, and attaching is left to the step below.
      View view = inflater.inflate(ItemBindingFactories.rootOnly, parent, false);
      if(attachToParent) {
         // parent is dereferenced only on this branch, so a null parent is accepted when
         // attachToParent is false but fails here when it is true.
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
