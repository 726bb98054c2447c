/*
 * Actions for the freebet feature, each a stateless singleton reached through its INSTANCE field,
 * since its constructor is private. Both classes define toString as the class name, a fixed hash
 * code, and an equals that treats any object of the same class as equal, so actions compare by
 * type.
 */
package com.jaldavex.galsavex.feature.freebet;

public interface FreebetAction {
   public static final class UpButtonClicked implements FreebetAction {
      public static final UpButtonClicked INSTANCE = new UpButtonClicked();

      private UpButtonClicked() {
      }

      @Override
      public String toString() {
         return "UpButtonClicked";
      }

      /**
       * The constant is the same for every object of this class, which keeps hashCode consistent
       * with equals.
       */
      @Override
      public int hashCode() {
         return 1090400198;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FreebetAction.UpButtonClicked)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public static final class DismissRequested implements FreebetAction {
      public static final FreebetAction.DismissRequested INSTANCE = new FreebetAction.DismissRequested();

      private DismissRequested() {
      }

      @Override
      public String toString() {
         return "DismissRequested";
      }

      @Override
      public int hashCode() {
         return -812143752;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof FreebetAction.DismissRequested)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
