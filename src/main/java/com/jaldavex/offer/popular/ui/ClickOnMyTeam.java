package com.jaldavex.offer.popular.ui;

public final class ClickOnMyTeam implements PopularBetsAction {
   private final long eventId;

   public ClickOnMyTeam(long eventId) {
      this.eventId = eventId;
   }

   public final long getEventId() {
      return this.eventId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClickOnMyTeam)) {
         return false;
      } else {
         ClickOnMyTeam that = (ClickOnMyTeam)other;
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
      return "ClickOnMyTeam(eventId=" + this.eventId + ")";
   }
}
