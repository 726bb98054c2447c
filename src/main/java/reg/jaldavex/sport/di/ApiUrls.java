/*
 * Central table of service base URLs. When baseUrlOverride is non-null, every getter except
 * getDamBaseUrl returns it in place of its default, so one value redirects all services together.
 */
package reg.jaldavex.sport.di;

public final class ApiUrls {
    /**
     * Null means the defaults apply. A non-null value is returned verbatim, with no slash added,
     * so it replaces even getPromotionPath's relative segment.
     */
    private static String baseUrlOverride = null;
    /**
     * Sole instance; the private constructor blocks any other, though every accessor is static.
     */
    public static final ApiUrls INSTANCE = new ApiUrls();
    public static final int POOL_SIZE = 8;

    public static final String getApifUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://apif.apphost.example/api/";
    }

    public static final String getBettingApiUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://betting.apphost.example/api/";
    }

    /**
     * Ignores the override, so DamBaseUrlProvider always gets this fixed address.
     */
    public static final String getDamBaseUrl() {
        return "https://dam.apphost.example/";
    }

    public static final String getGlobalApiUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://globalapi.apphost.example/api/";
    }

    public static final String getHealthCdnUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://health.cdn.apphost.example/";
    }

    // GUESS: the Kong gateway's base (documents, exclusions); no file gives it: a placeholder host.
    public static final String getKongApiUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://kong.apphost.example/";
    }

    public static final String getLiveStreamingApiUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://api.livestreaming.imgarena.com/api/v2/";
    }

    public static final String getMobileBaseUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://m.sportsite.example/";
    }

    /**
     * Same default as getMobileBaseUrl; the two differ only if one of the defaults is edited.
     */
    public static final String getMobileWebUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://m.sportsite.example/";
    }

    public static final String getOfferApiUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://offer.cdn.apphost.example/api/";
    }

    public static final String getOfferResourcesUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://offer.cdn.apphost.example/offering/resources/";
    }

    /**
     * A relative segment with no scheme or slash, unlike the other defaults, which are absolute
     * and end in a slash.
     */
    public static final String getPromotionPath() {
        return baseUrlOverride != null ? baseUrlOverride : "promocja";
    }

    public static final String getSportApiUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://sportapi.apphost.example/api/";
    }

    public static final String getWidgetUrl() {
        return baseUrlOverride != null ? baseUrlOverride : "https://m.sportsite.example/widget/";
    }

    private ApiUrls() {
    }
}
