package lorvilia.ui;

public interface CopyBetComponent {
    /**
     * Exposes the handler that injects CopyBetTutorialDialogFragment.
     */
    CopyBetHandler getCopyBetHandler();
}
