/*
 * Injects dependencies into a given MyTeamActivity instance.
 */
package app.myteam;

import com.jaldavex.feature.myteam.ui.MyTeamActivity;

public interface MyTeamComponent {
   void inject(MyTeamActivity activity);
}
