/*
 * Exposes the web widget's states as an RxJava Observable for observers to subscribe to.
 */
package com.jaldavex.feature.talbetix.ui;

import io.reactivex.Observable;

public interface WebWidgetStateHolder {
    Observable<WebWidgetState> getStateRelay();
}
