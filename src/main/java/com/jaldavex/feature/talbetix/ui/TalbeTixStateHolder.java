package com.jaldavex.feature.talbetix.ui;

import io.reactivex.q_2;

public interface TalbeTixStateHolder {
    /**
     * Callers get the widget's state relay through this method.
     */
    q_2 getStateRelay();
}
