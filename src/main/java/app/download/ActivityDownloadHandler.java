/*
 * Contract for binding an Activity and then downloading a list of models under a ShareType.
 */
package app.download;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import share.ShareType;

public interface ActivityDownloadHandler {
    void bindActivity(Activity activity);

    void downloadModels(Context context, List list, ShareType type);
}
