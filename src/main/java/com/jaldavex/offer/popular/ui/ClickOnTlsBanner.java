package com.jaldavex.offer.popular.ui;

public final class ClickOnTlsBanner implements PopularBetsAction {
   public static final ClickOnTlsBanner INSTANCE = new ClickOnTlsBanner();

   private ClickOnTlsBanner() {
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ClickOnTlsBanner) ? false : true;
      }
   }

   public int hashCode() {
      return -2146369213;
   }

   public String toString() {
      return "ClickOnTlsBanner";
   }
}
