/*
 * Declares RxJava calls that fetch a cashout placement result by transaction id and switch auto
 * refresh on or off.
 */
package refresh;

import io.reactivex.Single;
import app.status.CashoutPlacement;
import app.status.CashoutPlacementResult;

public interface WithdrawalRepository {
    Single<CashoutPlacementResult> fetchWithdrawal(CashoutPlacement cashoutPlacement, String transactionId);

    io.reactivex.Completable setAutoRefresh(boolean autoRefresh);
}
