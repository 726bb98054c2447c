/*
 * Declares six callbacks, each given an Android Context or Activity, with onOpen, onShow and
 * onHide also receiving an event String.
 */
package app.context;

import android.app.Activity;
import android.content.Context;

public interface ContextCallbacks {
    void onStart(Context ctx);
    void onOpen(Activity activity, String event);
    void onShow(Context ctx, String event);
    void onHide(Context ctx, String event);
    void onStop(Context ctx);
    void onClose(Context ctx);
}
