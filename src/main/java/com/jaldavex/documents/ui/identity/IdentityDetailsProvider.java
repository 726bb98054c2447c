/*
 * Dagger factory singleton for DocumentTypeLabelMapper; get delegates to createIdentityDetails, so
 * each get call returns a newly built mapper and nothing is cached.
 */
package com.jaldavex.documents.ui.identity;

public final class IdentityDetailsProvider implements dagger.internal.Factory {

    public static final IdentityDetailsProvider INSTANCE = new IdentityDetailsProvider();

    private IdentityDetailsProvider() {
    }

    public static final IdentityDetailsProvider getInstance() {
        return INSTANCE;
    }

    public static final DocumentTypeLabelMapper createIdentityDetails() {
        return new DocumentTypeLabelMapper();
    }

    @Override
    public DocumentTypeLabelMapper get() {
        return createIdentityDetails();
    }
}
