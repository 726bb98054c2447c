package refresh;

import io.reactivex.x_2;
import app.status.CashoutPlacement;

public interface WithdrawalRepository {
    /**
     * A fetch is identified by both the cashout placement and the transaction id.
     */
    x_2 fetchWithdrawal(CashoutPlacement cashoutPlacement, String transactionId);

    /**
     * The boolean switches auto refresh on or off.
     */
    io.reactivex.b_2 setAutoRefresh(boolean autoRefresh);
}
