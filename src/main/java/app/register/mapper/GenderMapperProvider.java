package app.register.mapper;

import n80.c_2;

/**
 * Each get() call builds a new GenderMapper; only the provider itself is shared.
 */
public final class GenderMapperProvider implements c_2 {
	public static final GenderMapperProvider INSTANCE = new GenderMapperProvider();

	private GenderMapperProvider() {}

	public static final GenderMapperProvider getInstance() { return INSTANCE; }
	public static final GenderMapper create() { return new GenderMapper(); }
	@Override
	public GenderMapper get() { return create(); }
}
