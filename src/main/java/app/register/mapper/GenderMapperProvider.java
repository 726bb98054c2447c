/*
 * Dagger factory that creates a fresh GenderMapper on every get(); getInstance returns the one
 * shared, stateless factory object.
 */
package app.register.mapper;

import dagger.internal.Factory;

public final class GenderMapperProvider implements Factory {
	public static final GenderMapperProvider INSTANCE = new GenderMapperProvider();

	private GenderMapperProvider() {}

	public static final GenderMapperProvider getInstance() { return INSTANCE; }
	public static final GenderMapper create() { return new GenderMapper(); }
	@Override
	public GenderMapper get() { return create(); }
}
