/*
 * Binding whose layout root is itself a MarketItemSeparatorView. bind rejects a null root, then
 * casts it and stores it twice: once as the root and once as the separator field.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldavex.match.ui.market.items.MarketItemSeparatorView;

public final class MarketSeparatorBinding implements ViewBinding {
   @NonNull
   private final MarketItemSeparatorView rootView;
   @NonNull
   public final MarketItemSeparatorView separator;

   private MarketSeparatorBinding(@NonNull MarketItemSeparatorView rootView, @NonNull MarketItemSeparatorView separator) {
      this.rootView = rootView;
      this.separator = separator;
   }

   @NonNull
   public static MarketSeparatorBinding bind(@NonNull View rootView) {
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         MarketItemSeparatorView separator = (MarketItemSeparatorView)rootView;
         // Root and separator are the same object, because the separator is the whole layout
         // rather than one of its children.
         return new MarketSeparatorBinding(separator, separator);
      }
   }

   @Override
   @NonNull
   public MarketItemSeparatorView getRoot() {
      return this.rootView;
   }
}
