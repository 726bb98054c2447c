/*
 * Dagger factory whose get() delegates to create(), returning a new WelcomeXpChoiceTypeMapper per
 * request; getInstance returns the one shared, stateless factory object, with no state kept
 * between calls.
 */
package app.register.mapper;

import dagger.internal.Factory;

public final class WelcomeXpChoiceTypeMapperProvider implements Factory {
	public static final WelcomeXpChoiceTypeMapperProvider INSTANCE = new WelcomeXpChoiceTypeMapperProvider();

	private WelcomeXpChoiceTypeMapperProvider() {}

	public static final WelcomeXpChoiceTypeMapperProvider getInstance() { return INSTANCE; }
	public static final WelcomeXpChoiceTypeMapper create() { return new WelcomeXpChoiceTypeMapper(); }
	@Override
	public WelcomeXpChoiceTypeMapper get() { return create(); }
}
