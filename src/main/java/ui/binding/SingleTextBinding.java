/*
 * View binding for a layout with a single text view. inflate adds the layout under a parent that
 * must not be null and binds that parent. bind finds the text view by id, throws with its resource
 * name if it is absent, and otherwise stores it with the uncast root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ItemBindingFactories;
import resources.ItemViewIds;

public final class SingleTextBinding implements ViewBinding {
   @NonNull
   private final View rootView;
   @NonNull
   public final TextView textView;

   private SingleTextBinding(@NonNull View rootView, @NonNull TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @NonNull
   public static SingleTextBinding bind(@NonNull View rootView) {
      int id = ItemViewIds.singleText;
      TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
      // An absent text view is the only failure bind reports, so the message always names
      // ItemViewIds.singleText.
      if(textView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new SingleTextBinding(rootView, textView);
      }
   }

   @NonNull
   public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      if(parent != null) {
         inflater.inflate(ItemBindingFactories.singleText, parent);
         // After attaching, the parent is what bind searches, and the parent becomes the root that
         // getRoot returns.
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
