/*
 * One method receives the copy-bet tutorial dialog fragment for injection.
 */
package lorvilia.ui;

import com.jaldavex.feature.lorvilia.ui.CopyBetTutorialDialogFragment;

public interface CopyBetHandler {
    void injectCopyBet(CopyBetTutorialDialogFragment copyBetTutorialDialogFragment);
}
