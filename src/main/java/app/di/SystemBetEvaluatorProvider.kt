/*
 * Dagger factory supplying a SystemBetEvaluator from AppModule, with a non-null check on each
 * request.
 */
package app.di

import jalvedor.system.SystemBetEvaluator

/**
 * Being an object, one factory instance serves every injection site, and create() hands back that
 * same instance.
 */
public object SystemBetEvaluatorProvider : dagger.internal.Factory<SystemBetEvaluator> {
    override fun get(): SystemBetEvaluator = provideSystemBetEvaluator()

    @JvmStatic
    public fun create(): SystemBetEvaluatorProvider = this

    @JvmStatic
    public fun provideSystemBetEvaluator(): SystemBetEvaluator {
        // If AppModule yields null, checkNotNull throws a NullPointerException with the message
        // below, so callers never receive null.
        val systemBetEvaluator = AppModule.systemBetEvaluator()
        // Every get() and provideSystemBetEvaluator() call resolves the evaluator anew through
        // AppModule and dagger.internal.Preconditions.checkNotNull.
        return dagger.internal.Preconditions.checkNotNull(systemBetEvaluator, "Cannot return null from a non-@Nullable @Provides method")
    }
}
