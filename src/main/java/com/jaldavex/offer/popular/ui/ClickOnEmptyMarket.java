package com.jaldavex.offer.popular.ui;

public final class ClickOnEmptyMarket implements PopularBetsAction {
   private final long eventId;

   public ClickOnEmptyMarket(long eventId) {
      this.eventId = eventId;
   }

   public final long getEventId() {
      return this.eventId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClickOnEmptyMarket)) {
         return false;
      } else {
         ClickOnEmptyMarket that = (ClickOnEmptyMarket)other;
         if (this.eventId != that.eventId) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      return Long.hashCode(this.eventId);
   }

   public String toString() {
      return "ClickOnEmptyMarket(eventId=" + this.eventId + ")";
   }
}
