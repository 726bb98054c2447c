/*
 * Contract with one method, openUrl, which receives an Android Context and a string.
 */
package com.jaldavex.feature.zenvaza.ui.main;

import android.content.Context;

public interface ExternalLauncher {
    void openUrl(Context context, String str);
}
