package app.register.mapper;

import n80.c_2;

/**
 * Each get() call builds a new TownMapper; only the provider is shared.
 */
public final class TownMapperProvider implements c_2 {
	public static final TownMapperProvider INSTANCE = new TownMapperProvider();

	private TownMapperProvider() {}

	public static final TownMapperProvider getInstance() { return INSTANCE; }
	public static final TownMapper create() { return new TownMapper(); }
	@Override
	public TownMapper get() { return create(); }
}
