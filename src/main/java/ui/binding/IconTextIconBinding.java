/*
 * View binding for a row of a leading icon, a text and a trailing icon. inflate adds the layout
 * under a parent that must not be null and binds that parent. bind looks the three children up
 * from leading icon to trailing icon, stores them with the root and stops at the first absent one,
 * throwing a NullPointerException that holds its resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ItemBindingFactories;
import resources.ItemViewIds;

public final class IconTextIconBinding implements ViewBinding {
   @NonNull
   public final ImageView leadingIcon;
   @NonNull
   private final View rootView;
   @NonNull
   public final TextView text;
   @NonNull
   public final ImageView trailingIcon;

   private IconTextIconBinding(@NonNull View rootView, @NonNull ImageView leadingIcon, @NonNull TextView text, @NonNull ImageView trailingIcon) {
      this.rootView = rootView;
      this.leadingIcon = leadingIcon;
      this.text = text;
      this.trailingIcon = trailingIcon;
   }

   @NonNull
   public static IconTextIconBinding bind(@NonNull View rootView) {
      // id tracks the current lookup, so a missing text, for example, produces a message with
      // ItemViewIds.iconText and leaves the trailing icon unsearched.
      int id = ItemViewIds.leadingIcon;
      ImageView leadingIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if(leadingIcon != null) {
         id = ItemViewIds.iconText;
         TextView text = (TextView)ViewBindings.findChildViewById(rootView, id);
         if(text != null) {
            id = ItemViewIds.trailingIcon;
            ImageView trailingIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(trailingIcon != null) {
               // All three lookups succeeded, so each field is non-null.
               return new IconTextIconBinding(rootView, leadingIcon, text, trailingIcon);
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static IconTextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      if(parent != null) {
         inflater.inflate(ItemBindingFactories.iconTextIcon, parent);
         // The parent gets the layout and serves as both the search root for bind and the
         // binding's root.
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
