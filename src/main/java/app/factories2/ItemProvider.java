/*
 * javax.inject Provider singleton whose get builds a new SelectionMatchFilter on every call, so no
 * filter instance is shared through it.
 */
package app.factories2;

import javax.inject.Provider;

public final class ItemProvider implements Provider {
   public static final ItemProvider instance;

   static {
      instance = new ItemProvider();
   }

   private ItemProvider() {
   }

   public static final ItemProvider getInstance() {
      return ItemProvider.instance;
   }

   public static final SelectionMatchFilter create() {
      return new SelectionMatchFilter();
   }

   @Override
   public SelectionMatchFilter get() {
      return ItemProvider.create();
   }
}
