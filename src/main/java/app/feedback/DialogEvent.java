/*
 * Dialog event type with one nested case, the singleton DismissEvent, which carries no data.
 */
package app.feedback;

public interface DialogEvent {
   public static final class DismissEvent implements DialogEvent {
      public static final DismissEvent INSTANCE = new DismissEvent();

      private DismissEvent() {
      }
   }
}
