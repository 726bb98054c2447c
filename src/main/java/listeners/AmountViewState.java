package listeners;

/**
 * Told by TCScrollView when its content has been scrolled to the bottom.
 */
public interface AmountViewState {
    void onScrolledToBottom();
}
