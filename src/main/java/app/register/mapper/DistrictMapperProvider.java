/*
 * Dagger factory whose get() returns a new DistrictMapper on each call; getInstance returns the
 * one shared, stateless factory object.
 */
package app.register.mapper;

import dagger.internal.Factory;

public final class DistrictMapperProvider implements Factory {
	public static final DistrictMapperProvider INSTANCE = new DistrictMapperProvider();

	private DistrictMapperProvider() {}

	public static final DistrictMapperProvider getInstance() { return INSTANCE; }
	public static final DistrictMapper create() { return new DistrictMapper(); }
	@Override
	public DistrictMapper get() { return create(); }
}
