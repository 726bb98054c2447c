/*
 * Two-callback interface for start and stop notifications.
 */
package app.events;

public interface Lifecycle {
   void onStart();

   void onStop();
}
