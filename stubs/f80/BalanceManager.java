// Stand-in for the consent SDK's manager singleton (f80.BalanceManager; the consent SDK is not
// served by any registry). No consent screen or server: the consents the app saves are kept in
// shared preferences and handed to the listeners.
package f80;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BalanceManager {
    static final String PREFERENCES = "consent_standin";

    private static final BalanceManager INSTANCE = new BalanceManager();

    private final List<ConsentCallback> listeners = new ArrayList<>();
    private SharedPreferences preferences;

    private BalanceManager() {
    }

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addConsentListener(ConsentCallback listener) {
        listeners.add(listener);
    }

    // The site and app ids select the remote consent notice; without the SDK they are unused.
    public synchronized void initialize(int siteId, int appId, Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public synchronized void updateConsents(Map<String, String> consents) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            for (Map.Entry<String, String> entry : consents.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue());
            }
            editor.apply();
        }
        for (ConsentCallback listener : new ArrayList<>(listeners)) {
            listener.onConsentUpdated(consents);
        }
    }
}
