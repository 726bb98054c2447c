/*
 * Declares callbacks an implementer receives to attach, bind and detach a Context, to bind and
 * unbind an Activity, and to bind a FragmentActivity.
 */
package com.jaldavex.toolbar;

import android.app.Activity;
import android.content.Context;

public interface ToolbarCallbacks {
    void attachContext(Context context);

    void bindActivity(Activity activity);

    void unbindActivity(Activity activity);

    void bindContext(Context context);

    void bindFragmentManager(androidx.fragment.app.FragmentActivity manager);

    void detachContext(Context context);
}
