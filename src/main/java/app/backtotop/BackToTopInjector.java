/*
 * Contract with one method that injects into a given back-to-top button view.
 */
package app.backtotop;

import com.jaldavex.sdk.backtotop.BackToTopButtonView;

public interface BackToTopInjector {
    void injectBackToTopButton(final BackToTopButtonView view);
}
