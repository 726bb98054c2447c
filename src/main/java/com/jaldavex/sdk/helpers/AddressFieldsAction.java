package com.jaldavex.sdk.helpers;

/**
 * Shares its simple name with the class in com.jaldavex.offering.access.api. Import the one you
 * mean.
 */
public abstract class AddressFieldsAction {
}
