/*
 * View binding for a layout of four text labels with a divider between each pair. inflate adds the
 * layout under a parent that must not be null and then binds that parent. bind looks up seven
 * children in screen order: label, divider, label, divider, label, divider, label. A found chain
 * yields a binding that holds all seven with the root. The first child that is absent ends the
 * chain, and its resource name goes into a NullPointerException. The root is never cast, so any
 * View type can serve as it.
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

public final class FourRowBinding implements ViewBinding {
   @NonNull
   public final TextView firstLabel;
   @NonNull
   public final View firstDivider;
   @NonNull
   public final TextView fourthLabel;
   @NonNull
   private final View rootView;
   @NonNull
   public final TextView secondLabel;
   @NonNull
   public final View secondDivider;
   @NonNull
   public final TextView thirdLabel;
   @NonNull
   public final View thirdDivider;

   /**
    * Arguments follow the order in which bind finds the views, alternating label and divider, not
    * the order the fields are declared in.
    */
   private FourRowBinding(@NonNull View rootView, @NonNull TextView firstLabel, @NonNull View firstDivider, @NonNull TextView secondLabel, @NonNull View secondDivider, @NonNull TextView thirdLabel, @NonNull View thirdDivider, @NonNull TextView fourthLabel) {
      this.rootView = rootView;
      this.firstLabel = firstLabel;
      this.firstDivider = firstDivider;
      this.secondLabel = secondLabel;
      this.secondDivider = secondDivider;
      this.thirdLabel = thirdLabel;
      this.thirdDivider = thirdDivider;
      this.fourthLabel = fourthLabel;
   }

   @NonNull
   public static FourRowBinding bind(@NonNull View rootView) {
      // Each step overwrites id before its lookup, so the failure message names the first absent
      // view. If thirdLabel is missing, the three earlier lookups succeeded, id equals
      // ItemViewIds.thirdLabel, and thirdDivider and fourthLabel are never searched.
      int id = ItemViewIds.firstLabel;
      TextView firstLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if(firstLabel != null) {
         id = ItemViewIds.firstDivider;
         View firstDivider = ViewBindings.findChildViewById(rootView, id);
         if(firstDivider != null) {
            id = ItemViewIds.secondLabel;
            TextView secondLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(secondLabel != null) {
               id = ItemViewIds.secondDivider;
               View secondDivider = ViewBindings.findChildViewById(rootView, id);
               if(secondDivider != null) {
                  id = ItemViewIds.thirdLabel;
                  TextView thirdLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if(thirdLabel != null) {
                     id = ItemViewIds.thirdDivider;
                     View thirdDivider = ViewBindings.findChildViewById(rootView, id);
                     if(thirdDivider != null) {
                        id = ItemViewIds.fourthLabel;
                        TextView fourthLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if(fourthLabel != null) {
                           // Returned only when all seven lookups found a view, which keeps every
                           // @NonNull field non-null.
                           return new FourRowBinding(rootView, firstLabel, firstDivider, secondLabel, secondDivider, thirdLabel, thirdDivider, fourthLabel);
                        }
                     }
                  }
               }
            }
         }
      }

      // Resolves the numeric id left from the failed step to its resource name so that the
      // exception says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FourRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      if(parent != null) {
         inflater.inflate(ItemBindingFactories.fourRow, parent);
         // The layout is attached under the parent, so the parent is both the search root for bind
         // and the view that getRoot later returns.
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
