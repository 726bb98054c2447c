/*
 * View binding for a layout with a divider and an icon button. inflate adds the layout under a
 * parent that must not be null and binds that parent. bind finds the divider first and then the
 * icon button. If either is absent it throws a NullPointerException that names the missing view's
 * resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.tactics.buttons.IconButtonView;

import resources.ItemBindingFactories;
import resources.ItemViewIds;

public final class IconButtonBinding implements ViewBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final IconButtonView iconButton;
   @NonNull
   private final View rootView;

   private IconButtonBinding(@NonNull View rootView, @NonNull View divider, @NonNull IconButtonView iconButton) {
      this.rootView = rootView;
      this.divider = divider;
      this.iconButton = iconButton;
   }

   @NonNull
   public static IconButtonBinding bind(@NonNull View rootView) {
      // The divider is looked up first, so when both views are absent the message names
      // iconButtonDivider.
      int id = ItemViewIds.iconButtonDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if(divider != null) {
         id = ItemViewIds.iconButton;
         IconButtonView iconButton = (IconButtonView)ViewBindings.findChildViewById(rootView, id);
         if(iconButton != null) {
            // Both views were found, so every @NonNull field of the result is non-null.
            return new IconButtonBinding(rootView, divider, iconButton);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static IconButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      if(parent != null) {
         inflater.inflate(ItemBindingFactories.iconButton, parent);
         // The parent receives the inflated layout and becomes the root that bind searches and
         // stores.
         return bind(parent);
      } else {
         throw new NullPointerException("parent");
      }
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
