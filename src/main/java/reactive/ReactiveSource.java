package reactive;

import app.preferences.ElneTra;
import io.reactivex.b_2;
import io.reactivex.x_2;

/**
 * The second view needs communication preferences on every call, unlike getFlowable.
 */
public interface ReactiveSource {
    x_2 getFlowable();

    b_2 toObservable(ElneTra preferences);
}
