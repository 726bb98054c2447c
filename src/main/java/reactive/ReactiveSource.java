/*
 * Declares a Single-returning getter and a Completable operation that takes communication
 * preferences.
 */
package reactive;

import app.preferences.CommunicationPreferences;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface ReactiveSource {
    Single getFlowable();

    Completable toObservable(CommunicationPreferences preferences);
}
