/*
 * Dagger factory that builds a new CompetitionMapper on every get() call, while getInstance always
 * returns the one shared, stateless factory object.
 */
package app.competition.mapper;

import dagger.internal.Factory;

public final class ProviderSupplier implements Factory {
	public static final ProviderSupplier INSTANCE = new ProviderSupplier();

	private ProviderSupplier() {}

	public static final ProviderSupplier getInstance() { return INSTANCE; }
	public static final CompetitionMapper create() { return new CompetitionMapper(); }
	@Override
	public CompetitionMapper get() { return create(); }
}
