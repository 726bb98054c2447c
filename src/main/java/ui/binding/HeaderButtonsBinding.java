/*
 * View binding for a match page header made of one divider and six header button views. inflate
 * adds the layout under a parent that must not be null and then binds that parent. bind searches
 * for the divider first and then for the first through sixth buttons, in that order. A complete
 * set is stored with the root. The first absent view stops the search and triggers a
 * NullPointerException carrying its resource name. Each button is cast to
 * MatchPageHeaderButtonView, so a view of another type under a button id fails with a
 * ClassCastException rather than the missing-view message.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.match.ui.header.MatchPageHeaderButtonView;

import resources.ItemBindingFactories;
import resources.ItemViewIds;

public final class HeaderButtonsBinding implements ViewBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final MatchPageHeaderButtonView firstButton;
   @NonNull
   public final MatchPageHeaderButtonView fifthButton;
   @NonNull
   public final MatchPageHeaderButtonView fourthButton;
   @NonNull
   private final View rootView;
   @NonNull
   public final MatchPageHeaderButtonView secondButton;
   @NonNull
   public final MatchPageHeaderButtonView sixthButton;
   @NonNull
   public final MatchPageHeaderButtonView thirdButton;

   /**
    * The divider comes first here and the six buttons follow in number order, matching the lookup
    * order in bind, not the order of the field declarations above.
    */
   private HeaderButtonsBinding(@NonNull View rootView, @NonNull View divider, @NonNull MatchPageHeaderButtonView firstButton, @NonNull MatchPageHeaderButtonView secondButton, @NonNull MatchPageHeaderButtonView thirdButton, @NonNull MatchPageHeaderButtonView fourthButton, @NonNull MatchPageHeaderButtonView fifthButton, @NonNull MatchPageHeaderButtonView sixthButton) {
      this.rootView = rootView;
      this.divider = divider;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.fifthButton = fifthButton;
      this.sixthButton = sixthButton;
   }

   @NonNull
   public static HeaderButtonsBinding bind(@NonNull View rootView) {
      // The divider is checked before any button. A header that lacks it is reported as missing
      // headerDivider even if buttons are absent too, because id stops changing at the first
      // failure.
      int id = ItemViewIds.headerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if(divider != null) {
         id = ItemViewIds.firstButton;
         MatchPageHeaderButtonView firstButton = (MatchPageHeaderButtonView)ViewBindings.findChildViewById(rootView, id);
         if(firstButton != null) {
            id = ItemViewIds.secondButton;
            MatchPageHeaderButtonView secondButton = (MatchPageHeaderButtonView)ViewBindings.findChildViewById(rootView, id);
            if(secondButton != null) {
               id = ItemViewIds.thirdButton;
               MatchPageHeaderButtonView thirdButton = (MatchPageHeaderButtonView)ViewBindings.findChildViewById(rootView, id);
               if(thirdButton != null) {
                  id = ItemViewIds.fourthButton;
                  MatchPageHeaderButtonView fourthButton = (MatchPageHeaderButtonView)ViewBindings.findChildViewById(rootView, id);
                  if(fourthButton != null) {
                     id = ItemViewIds.fifthButton;
                     MatchPageHeaderButtonView fifthButton = (MatchPageHeaderButtonView)ViewBindings.findChildViewById(rootView, id);
                     if(fifthButton != null) {
                        id = ItemViewIds.sixthButton;
                        MatchPageHeaderButtonView sixthButton = (MatchPageHeaderButtonView)ViewBindings.findChildViewById(rootView, id);
                        if(sixthButton != null) {
                           // Reached only after all seven lookups succeed, so no field of the
                           // binding is ever null.
                           return new HeaderButtonsBinding(rootView, divider, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached on the first null lookup. id still holds that view's id, and getResourceName turns
      // it into a readable name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static HeaderButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      if(parent != null) {
         inflater.inflate(ItemBindingFactories.headerButtons, parent);
         // The layout is attached under the parent, so the parent is what bind searches and keeps
         // as the root.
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
