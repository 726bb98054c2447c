package app.session;

import io.reactivex.q_2;
import io.reactivex.x_2;

/**
 * clear, isEnabled and getSessionCount return directly; the other methods return io.reactivex
 * types.
 */
public interface SessionRepository {
    void clear();

    x_2 fetchSession(String str);

    boolean isEnabled();

    int getSessionCount();

    q_2 observeState();

    x_2 removeSession(String str);

    x_2 updateSettings(boolean z);
}
