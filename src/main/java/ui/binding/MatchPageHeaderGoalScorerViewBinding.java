/*
 * Binds the goal scorer header's five child views to typed fields. inflate adds the layout's views
 * to the given parent and then binds that parent. bind looks up each view by id in turn and builds
 * the binding only when all five are found; otherwise it throws. getRoot returns the view that
 * bind received.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ItemBindingFactories;
import resources.ItemViewIds;

/**
 * Binding of the match header's goal scorer merge layout: the two scorer texts, the middle text and
 * the two penalty kick rows. The root is the parent passed to inflate.
 */
public final class MatchPageHeaderGoalScorerViewBinding implements ViewBinding {
   @NonNull
   private final View rootView;
   @NonNull
   public final TextView matchHeaderGoalscorerLeft;
   @NonNull
   public final TextView matchHeaderGoalscorerRight;
   @NonNull
   public final TextView matchHeaderGoalscorerMiddleText;
   @NonNull
   public final RecyclerView matchHeaderPenaltyKicksLeft;
   @NonNull
   public final RecyclerView matchHeaderPenaltyKicksRight;

   private MatchPageHeaderGoalScorerViewBinding(@NonNull View rootView, @NonNull TextView matchHeaderGoalscorerLeft,
         @NonNull TextView matchHeaderGoalscorerRight, @NonNull TextView matchHeaderGoalscorerMiddleText,
         @NonNull RecyclerView matchHeaderPenaltyKicksLeft, @NonNull RecyclerView matchHeaderPenaltyKicksRight) {
      this.rootView = rootView;
      this.matchHeaderGoalscorerLeft = matchHeaderGoalscorerLeft;
      this.matchHeaderGoalscorerRight = matchHeaderGoalscorerRight;
      this.matchHeaderGoalscorerMiddleText = matchHeaderGoalscorerMiddleText;
      this.matchHeaderPenaltyKicksLeft = matchHeaderPenaltyKicksLeft;
      this.matchHeaderPenaltyKicksRight = matchHeaderPenaltyKicksRight;
   }

   @NonNull
   public static MatchPageHeaderGoalScorerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      // A merge layout must have a parent to attach to, so a null parent fails at once with a
      // NullPointerException that names the parameter.
      if (parent == null) {
         throw new NullPointerException("parent");
      } else {
         // The two-argument inflate attaches the inflated views to parent, which is why bind is
         // then called on parent rather than on the returned view.
         inflater.inflate(ItemBindingFactories.matchHeaderGoalScorer, parent);
         return bind(parent);
      }
   }

   @NonNull
   public static MatchPageHeaderGoalScorerViewBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so when a lookup returns null it still holds the id of
      // the first missing view for the error message. For example, if left and right are found but
      // the middle text is not, id is matchHeaderGoalscorerMiddleText at the throw.
      int id = ItemViewIds.matchHeaderGoalscorerLeft;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left != null) {
         id = ItemViewIds.matchHeaderGoalscorerRight;
         TextView right = ViewBindings.findChildViewById(rootView, id);
         if (right != null) {
            id = ItemViewIds.matchHeaderGoalscorerMiddleText;
            TextView middle = ViewBindings.findChildViewById(rootView, id);
            if (middle != null) {
               id = ItemViewIds.matchHeaderPenaltyKicksLeft;
               RecyclerView kicksLeft = ViewBindings.findChildViewById(rootView, id);
               if (kicksLeft != null) {
                  id = ItemViewIds.matchHeaderPenaltyKicksRight;
                  RecyclerView kicksRight = ViewBindings.findChildViewById(rootView, id);
                  if (kicksRight != null) {
                     return new MatchPageHeaderGoalScorerViewBinding(rootView, left, right, middle, kicksLeft, kicksRight);
                  }
               }
            }
         }
      }
      // Reached only when a lookup failed; getResourceName turns the id into its resource name for
      // the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
