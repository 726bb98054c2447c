/*
 * Callback contract that receives an Activity to act on.
 */
package com.jaldavex.contentcenter.ui;

import android.app.Activity;

public interface ContentCenterActivityHandler {

    void handleActivity(Activity activity);

}
