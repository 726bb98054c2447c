/*
 * A contract for a stored collection of items. It mixes synchronous calls, RxJava Single and
 * Completable operations, and Observable streams of items, selection and status. The types are
 * raw, so callers cast the emitted values.
 */
package data.session;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import winnings.domain.Winnings;

public interface SessionService {
    Single fetchItemCount();

    void clearItems();

    void deleteItem(long j);

    Winnings getSessionState();

    Completable insertItems(List items);

    Observable observeItems();

    Observable observeSelection();

    Observable observeStatus();

    void refreshItems();
}
