/*
 * Hooks for activity start and stop, app creation and backgrounding, screen tracking, and building
 * a deposit activity intent.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

public interface ActivityTracker {
   void onActivityStarted(Activity activity);

   void onActivityStopped(Activity activity);

   void onAppBackgrounded(Context context);

   void onAppCreated(Context context);

   void trackScreen(Activity activity, String screen);

   void createIntentForDepositActivity(Activity activity);
}
