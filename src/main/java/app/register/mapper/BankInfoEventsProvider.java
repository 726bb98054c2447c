/*
 * Dagger factory whose get() returns a new CountryMapper on each call; getInstance returns the one
 * shared, stateless factory object.
 */
package app.register.mapper;

import dagger.internal.Factory;

public final class BankInfoEventsProvider implements Factory {
	public static final BankInfoEventsProvider INSTANCE = new BankInfoEventsProvider();

	private BankInfoEventsProvider() {}

	public static final BankInfoEventsProvider getInstance() { return INSTANCE; }
	public static final CountryMapper create() { return new CountryMapper(); }
	@Override
	public CountryMapper get() { return create(); }
}
