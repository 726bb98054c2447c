/*
 * View binding for an item holding an action button, a title, an icon and a subtitle. inflate adds
 * the layout under a parent that must not be null, then hands that parent to bind. bind looks up
 * the four child views by id in a fixed order, stops at the first one that is absent and throws
 * with that view's resource name. Otherwise it keeps them together with the root it was given, so
 * after inflate the root is the parent itself.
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

import com.jaldavex.tactics.buttons.ButtonView;

import resources.ItemBindingFactories;
import resources.ItemViewIds;

public final class ButtonImageBinding implements ViewBinding {
   @NonNull
   public final ButtonView actionButton;
   @NonNull
   public final ImageView icon;
   @NonNull
   private final View rootView;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;

   private ButtonImageBinding(@NonNull View rootView, @NonNull ButtonView actionButton, @NonNull TextView titleText, @NonNull ImageView icon, @NonNull TextView subtitleText) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.titleText = titleText;
      this.icon = icon;
      this.subtitleText = subtitleText;
   }

   @NonNull
   public static ButtonImageBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so when the chain breaks it still holds the id that
      // failed. If the icon is absent, for example, the message names ItemViewIds.icon and the
      // subtitle is never searched.
      int id = ItemViewIds.actionButton;
      ButtonView actionButton = (ButtonView)ViewBindings.findChildViewById(rootView, id);
      if(actionButton != null) {
         id = ItemViewIds.titleText;
         TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if(titleText != null) {
            id = ItemViewIds.icon;
            ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(icon != null) {
               id = ItemViewIds.subtitleText;
               TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if(subtitleText != null) {
                  return new ButtonImageBinding(rootView, actionButton, titleText, icon, subtitleText);
               }
            }
         }
      }

      // Reached only when one of the nested lookups returned null, since a full match returns from
      // inside the nest.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      if(parent != null) {
         inflater.inflate(ItemBindingFactories.buttonImage, parent);
         // With a non-null parent the inflated layout is attached under it. bind therefore
         // searches the parent, and the parent becomes this binding's root, not a separate child
         // view.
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
