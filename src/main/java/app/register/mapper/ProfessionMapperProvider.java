/*
 * Dagger factory whose get() delegates to create(), so each request yields a new ProfessionMapper;
 * getInstance returns the one shared factory object.
 */
package app.register.mapper;

import dagger.internal.Factory;

public final class ProfessionMapperProvider implements Factory {
	public static final ProfessionMapperProvider INSTANCE = new ProfessionMapperProvider();

	private ProfessionMapperProvider() {}

	public static final ProfessionMapperProvider getInstance() { return INSTANCE; }
	public static final ProfessionMapper create() { return new ProfessionMapper(); }
	@Override
	public ProfessionMapper get() { return create(); }
}
