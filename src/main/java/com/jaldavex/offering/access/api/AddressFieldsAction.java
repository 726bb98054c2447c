package com.jaldavex.offering.access.api;

/**
 * Shares its simple name with the class in com.jaldavex.sdk.helpers. Import the one you mean.
 */
public abstract class AddressFieldsAction {
}
