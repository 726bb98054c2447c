package lorvilia.ui;

public interface LorviLiaComponent {
    /**
     * Exposes the handler that injects LorviLiaTutorialDialogFragment.
     */
    LorviLiaHandler getLorviLiaHandler();
}
