// Stand-in for the consent SDK's listener interface (f80.ConsentCallback; the consent SDK is not
// served by any registry). Receives the stored consent map after each change.
package f80;

import java.util.Map;

public interface ConsentCallback {
    void onConsentUpdated(Map<String, String> map);

    void onConsentOutdated();
}
