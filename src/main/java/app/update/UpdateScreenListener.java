/*
 * Callback that receives an EasyUpdateActivity through onUpdateRequested.
 */
package app.update;

import com.jaldavex.easyupdate.ui.EasyUpdateActivity;

public interface UpdateScreenListener {
    void onUpdateRequested(EasyUpdateActivity easyUpdateActivity);
}
