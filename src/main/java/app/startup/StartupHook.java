/*
 * Initialization hook with two entry points, one that receives a Context and one that receives an
 * Activity.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;

public interface StartupHook {
    void initWithContext(Context context);

    void initWithActivity(Activity activity);
}
