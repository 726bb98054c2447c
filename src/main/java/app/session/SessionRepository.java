/*
 * Session contract: fetch or remove by a string key, update a boolean setting, read the count and
 * enabled flag, observe state, and clear.
 */
package app.session;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface SessionRepository {
    void clear();

    Single<app.deposit.ReferralGodchildren> fetchSession(String str);

    boolean isEnabled();

    int getSessionCount();

    Observable observeState();

    Single removeSession(String str);

    Single<app.deposit.ReferralCodeResult> updateSettings(boolean z);
}
