package data.session;

import io.reactivex.b_2;
import io.reactivex.q_2;
import io.reactivex.x_2;

import java.util.List;

import rk.Winnings;

/**
 * Streams come back as Rx types. The clear, delete and refresh methods run synchronously with no
 * result.
 */
public interface SessionService {
    x_2 fetchItemCount();

    void clearItems();

    void deleteItem(long j);

    Winnings getSessionState();

    b_2 insertItems(List items);

    q_2 observeItems();

    q_2 observeSelection();

    q_2 observeStatus();

    void refreshItems();
}
