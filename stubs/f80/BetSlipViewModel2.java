// Stand-in for the consent SDK's stored-consent reader (f80.BetSlipViewModel2; the consent SDK is
// not served by any registry). Reads what the BalanceManager stand-in saved.
package f80;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class BetSlipViewModel2 {
    private BetSlipViewModel2() {
    }

    // The keys of the categories granted ("1").
    public static Set<String> getStoredCategories(Context context) {
        Set<String> granted = new HashSet<>();
        for (Map.Entry<String, ?> entry : preferences(context).getAll().entrySet()) {
            if ("1".equals(entry.getValue())) {
                granted.add(entry.getKey());
            }
        }
        return granted;
    }

    public static boolean hasStoredConsent(Context context) {
        return !preferences(context).getAll().isEmpty();
    }

    // Without a stored choice the user has not answered the consent notice yet.
    public static boolean isOptedOut(Context context) {
        return !hasStoredConsent(context);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(BalanceManager.PREFERENCES, Context.MODE_PRIVATE);
    }
}
