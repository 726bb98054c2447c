// Stand-in for com.batch.android:batch-sdk (not served by Maven Central): the API key Batch is
// set up with.
package com.batch.android;

public final class Config {
    private final String apiKey;

    public Config(String apiKey) {
        this.apiKey = apiKey;
    }
}
