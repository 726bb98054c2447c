/*
 * View binding for a match card of twelve children: a scrollable view, a divider, three icons, a
 * title, three barriers, a spacer, a scoreboard timer and a status icon. inflate adds the layout
 * under a parent that must not be null and binds that parent. bind checks each child in a fixed
 * order, casting it to its expected widget type. A complete set is stored with the root. The first
 * absent child ends the chain and its resource name goes into a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.core.scoreboard.ui.component.ScoreboardTimerView;
import com.jaldavex.match.ui.card.AnimatedScrollableView;

import resources.ItemBindingFactories;
import resources.ItemViewIds;

public final class MatchCardBinding implements ViewBinding {
   @NonNull
   public final ImageView centerIcon;
   @NonNull
   public final View divider;
   @NonNull
   public final Barrier firstBarrier;
   @NonNull
   public final ImageView leadingIcon;
   @NonNull
   public final AnimatedScrollableView scrollableView;
   @NonNull
   public final Barrier secondBarrier;
   @NonNull
   public final ScoreboardTimerView scoreboardTimer;
   @NonNull
   public final Space spacer;
   @NonNull
   public final ImageView statusIcon;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final Barrier topBarrier;
   @NonNull
   public final ImageView trailingIcon;
   /**
    * Holds whatever view bind received. It is never cast, so after inflate it is the parent
    * ViewGroup rather than a card-specific view.
    */
   @NonNull
   private final View rootView;

   /**
    * Parameter order matches the lookup order in bind. The barriers are not grouped, because
    * topBarrier is found before the spacer and timer, and the other two barriers are found last.
    */
   private MatchCardBinding(@NonNull View rootView, @NonNull AnimatedScrollableView scrollableView, @NonNull View divider, @NonNull ImageView leadingIcon, @NonNull ImageView centerIcon, @NonNull ImageView trailingIcon, @NonNull TextView titleText, @NonNull Barrier topBarrier, @NonNull Space spacer, @NonNull ScoreboardTimerView scoreboardTimer, @NonNull ImageView statusIcon, @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier) {
      this.rootView = rootView;
      this.scrollableView = scrollableView;
      this.divider = divider;
      this.leadingIcon = leadingIcon;
      this.centerIcon = centerIcon;
      this.trailingIcon = trailingIcon;
      this.titleText = titleText;
      this.topBarrier = topBarrier;
      this.spacer = spacer;
      this.scoreboardTimer = scoreboardTimer;
      this.statusIcon = statusIcon;
      this.firstBarrier = firstBarrier;
      this.secondBarrier = secondBarrier;
   }

   @NonNull
   public static MatchCardBinding bind(@NonNull View rootView) {
      // Each step stores its id before searching. If the spacer is absent, say, the first seven
      // lookups have passed, id equals ItemViewIds.cardSpacer, and the timer, the status icon and
      // the last two barriers are never searched.
      int id = ItemViewIds.scrollableView;
      AnimatedScrollableView scrollableView = (AnimatedScrollableView)ViewBindings.findChildViewById(rootView, id);
      if(scrollableView != null) {
         id = ItemViewIds.cardDivider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if(divider != null) {
            id = ItemViewIds.cardLeadingIcon;
            ImageView leadingIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(leadingIcon != null) {
               id = ItemViewIds.cardCenterIcon;
               ImageView centerIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if(centerIcon != null) {
                  id = ItemViewIds.cardTrailingIcon;
                  ImageView trailingIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if(trailingIcon != null) {
                     id = ItemViewIds.cardTitle;
                     TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if(titleText != null) {
                        // The barriers and the spacer are ConstraintLayout and framework helper
                        // views, but they are required like any visible child, so a layout without
                        // them fails to bind.
                        id = ItemViewIds.cardTopBarrier;
                        Barrier topBarrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
                        if(topBarrier != null) {
                           id = ItemViewIds.cardSpacer;
                           Space spacer = (Space)ViewBindings.findChildViewById(rootView, id);
                           if(spacer != null) {
                              id = ItemViewIds.scoreboardTimer;
                              ScoreboardTimerView scoreboardTimer = (ScoreboardTimerView)ViewBindings.findChildViewById(rootView, id);
                              if(scoreboardTimer != null) {
                                 id = ItemViewIds.statusIcon;
                                 ImageView statusIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                 if(statusIcon != null) {
                                    id = ItemViewIds.cardFirstBarrier;
                                    Barrier firstBarrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
                                    if(firstBarrier != null) {
                                       id = ItemViewIds.cardSecondBarrier;
                                       Barrier secondBarrier = (Barrier)ViewBindings.findChildViewById(rootView, id);
                                       if(secondBarrier != null) {
                                          // Reached only after all twelve lookups return non-null
                                          // views, so every @NonNull field holds a view.
                                          return new MatchCardBinding(rootView, scrollableView, divider, leadingIcon, centerIcon, trailingIcon, titleText, topBarrier, spacer, scoreboardTimer, statusIcon, firstBarrier, secondBarrier);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Runs on the first failed lookup. id still names that view, and getResourceName turns the
      // numeric id into the resource name carried by the exception.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static MatchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
      if(parent != null) {
         inflater.inflate(ItemBindingFactories.matchCard, parent);
         // The layout is attached under the parent, so the parent is the view that bind searches
         // and stores as the root.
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
