/*
 * Exposes a view's click events as an RxJava Observable through ViewClicksKt.clicks.
 */
package app.rx.view;

import android.view.View;

import io.reactivex.Observable;

public abstract class ViewObservables {
    public static final Observable onClick(View view) {
        return ViewClicksKt.clicks(view);
    }
}
