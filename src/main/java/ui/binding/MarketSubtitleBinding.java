/*
 * Binding whose layout root is a MarketSubtitleView with no child lookups. bind rejects a null
 * root and otherwise casts it and keeps it as the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldavex.match.ui.market.items.MarketSubtitleView;

public final class MarketSubtitleBinding implements ViewBinding {
   @NonNull
   private final MarketSubtitleView rootView;

   private MarketSubtitleBinding(@NonNull MarketSubtitleView rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static MarketSubtitleBinding bind(@NonNull View rootView) {
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root of any other view type fails this cast with a ClassCastException.
         return new MarketSubtitleBinding((MarketSubtitleView)rootView);
      }
   }

   @Override
   @NonNull
   public MarketSubtitleView getRoot() {
      return this.rootView;
   }
}
