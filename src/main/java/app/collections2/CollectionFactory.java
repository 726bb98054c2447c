/*
 * Singleton Dagger factory for ScoreboardMapper. get() delegates to the static createCollection(),
 * so both the instance and the static path build a fresh mapper on every call rather than
 * returning a cached one.
 */
package app.collections2;

import dagger.internal.Factory;

public final class CollectionFactory implements Factory {

   public static final CollectionFactory INSTANCE = new CollectionFactory();

   private CollectionFactory() {
   }

   public static final CollectionFactory getInstance() {
      return INSTANCE;
   }

   public static final ScoreboardMapper createCollection() {
      return new ScoreboardMapper();
   }

   @Override
   public ScoreboardMapper get() {
      return createCollection();
   }
}
