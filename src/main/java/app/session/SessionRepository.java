package app.session;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * clear, isEnabled and getSessionCount return directly; the other methods return io.reactivex
 * types.
 */
public interface SessionRepository {
    void clear();

    Single fetchSession(String str);

    boolean isEnabled();

    int getSessionCount();

    Observable observeState();

    Single removeSession(String str);

    Single updateSettings(boolean z);
}
