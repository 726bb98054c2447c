/*
 * Supplies fixed build metadata (version name and code, channel, application id and product name)
 * to code that reads the WebViewConfiguration interface.
 */
package buildinfo;

import app.sport.WebViewConfiguration;

public final class BuildInfo implements WebViewConfiguration {
    private final String versionName = "8.7.0";
    /**
     * The version code is an int kept apart from the version name string; neither is derived from
     * the other here.
     */
    private final int versionCode = 1489964;
    /**
     * The channel is held as a string, not a number.
     */
    private final String channel = "1";
    private final String applicationId = "AcmeAndroidApp";
    private final String productName = "SportAcme";

    /**
     * Each getter returns a field fixed at construction; nothing is read from resources or the
     * environment, so changing a value means editing these fields.
     */
    @Override // app.sport.WebViewConfiguration
    public int getVersionCode() {
        return this.versionCode;
    }

    @Override // app.sport.WebViewConfiguration
    public String getChannel() {
        return this.channel;
    }

    @Override // app.sport.WebViewConfiguration
    public String getProductName() {
        return this.productName;
    }

    @Override // app.sport.WebViewConfiguration
    public String getVersionName() {
        return this.versionName;
    }

    @Override // app.sport.WebViewConfiguration
    public String getApplicationId() {
        return this.applicationId;
    }
}
