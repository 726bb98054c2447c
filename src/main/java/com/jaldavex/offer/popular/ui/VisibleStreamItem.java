/*
 * Holds an immutable record of an event id, an int position and a float visibility fraction,
 * compared and hashed by value over all three fields.
 */
package com.jaldavex.offer.popular.ui;

public final class VisibleStreamItem {
   private final long eventId;
   private final int position;
   private final float percentVisibility;

   public VisibleStreamItem(long eventId, int position, float percentVisibility) {
      this.eventId = eventId;
      this.position = position;
      this.percentVisibility = percentVisibility;
   }

   public final long getEventId() {
      return this.eventId;
   }

   public final float getPercentVisibility() {
      return this.percentVisibility;
   }

   public final int getPosition() {
      return this.position;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VisibleStreamItem)) {
         return false;
      } else {
         VisibleStreamItem that = (VisibleStreamItem)other;
         if (this.eventId != that.eventId) {
            return false;
         } else if (this.position != that.position) {
            return false;
         } else {
            // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from
            // -0.0f, which keeps equals consistent with Float.hashCode.
            return Float.compare(this.percentVisibility, that.percentVisibility) == 0;
         }
      }
   }

   public int hashCode() {
      // Computes (eventIdHash*31 + positionHash)*31 + visibilityHash in wrapping int arithmetic.
      // For example, eventId 1, position 2 and visibility 0f give (31+2)*31+0 = 1023.
      return Float.hashCode(this.percentVisibility) + (Integer.hashCode(this.position) + Long.hashCode(this.eventId) * 31) * 31;
   }

   public String toString() {
      return "VisibleStreamItem(eventId=" + this.eventId + ", position=" + this.position + ", percentVisibility=" + this.percentVisibility + ")";
   }
}
