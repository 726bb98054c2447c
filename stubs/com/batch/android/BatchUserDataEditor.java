// Stand-in for com.batch.android:batch-sdk (not served by Maven Central): the identifier set
// here is kept by Batch.User once saved.
package com.batch.android;

public final class BatchUserDataEditor {
    private String identifier;

    public BatchUserDataEditor setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public void save() {
        Batch.User.setIdentifier(identifier);
    }
}
