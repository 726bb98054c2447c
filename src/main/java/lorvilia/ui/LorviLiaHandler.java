package lorvilia.ui;

import com.jaldavex.feature.lorvilia.ui.LorviLiaTutorialDialogFragment;

public interface LorviLiaHandler {
    /**
     * Injection entry point for the dialog fragment passed in.
     */
    void injectLorviLia(LorviLiaTutorialDialogFragment lorviLiaTutorialDialogFragment);
}
