package app.register.mapper;

import n80.c_2;

/**
 * Each get() call builds a new WelcomeXpChoiceTypeMapper, so no mapper state carries between
 * callers; only the provider is shared.
 */
public final class WelcomeXpChoiceTypeMapperProvider implements c_2 {
	public static final WelcomeXpChoiceTypeMapperProvider INSTANCE = new WelcomeXpChoiceTypeMapperProvider();

	private WelcomeXpChoiceTypeMapperProvider() {}

	public static final WelcomeXpChoiceTypeMapperProvider getInstance() { return INSTANCE; }
	public static final WelcomeXpChoiceTypeMapper create() { return new WelcomeXpChoiceTypeMapper(); }
	@Override
	public WelcomeXpChoiceTypeMapper get() { return create(); }
}
