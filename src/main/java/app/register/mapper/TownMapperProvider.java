/*
 * Dagger factory that creates a fresh TownMapper on every get(); getInstance returns the one
 * shared, stateless factory object.
 */
package app.register.mapper;

import dagger.internal.Factory;

public final class TownMapperProvider implements Factory {
	public static final TownMapperProvider INSTANCE = new TownMapperProvider();

	private TownMapperProvider() {}

	public static final TownMapperProvider getInstance() { return INSTANCE; }
	public static final TownMapper create() { return new TownMapper(); }
	@Override
	public TownMapper get() { return create(); }
}
