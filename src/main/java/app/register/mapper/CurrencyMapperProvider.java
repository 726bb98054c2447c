/*
 * Dagger factory whose get() returns a new CurrencyMapper on each call; getInstance returns the
 * one shared, stateless factory object.
 */
package app.register.mapper;

import dagger.internal.Factory;

public final class CurrencyMapperProvider implements Factory {
	public static final CurrencyMapperProvider INSTANCE = new CurrencyMapperProvider();

	private CurrencyMapperProvider() {}

	public static final CurrencyMapperProvider getInstance() { return INSTANCE; }
	public static final CurrencyMapper create() { return new CurrencyMapper(); }
	@Override
	public CurrencyMapper get() { return create(); }
}
