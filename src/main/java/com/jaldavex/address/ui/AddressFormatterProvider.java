/*
 * Injection provider for AddressFormatter; the provider is one shared INSTANCE, but get and create
 * each return a new formatter on every call.
 */
package com.jaldavex.address.ui;

import javax.inject.Provider;

public final class AddressFormatterProvider implements Provider {

    public static final AddressFormatterProvider INSTANCE = new AddressFormatterProvider();

    private AddressFormatterProvider() {
    }

    @Override
    public AddressFormatter get() {
        return create();
    }

    public static final AddressFormatterProvider getInstance() {
        return INSTANCE;
    }

    public static final AddressFormatter create() {
        return new AddressFormatter();
    }
}
