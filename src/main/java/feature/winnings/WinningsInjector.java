/*
 * Injection entry point that fills a WinningsActivity's dependencies when handed the activity.
 */
package feature.winnings;

import com.jaldavex.feature.winnings.ui.WinningsActivity;

public interface WinningsInjector {
   void inject(WinningsActivity activity);
}
