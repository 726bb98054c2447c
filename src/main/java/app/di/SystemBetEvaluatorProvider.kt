package app.di

import jalvedor.system.SystemBetEvaluator

public object SystemBetEvaluatorProvider : n80.c_2<SystemBetEvaluator> {
    override fun get(): SystemBetEvaluator = provideSystemBetEvaluator()

    @JvmStatic
    public fun create(): SystemBetEvaluatorProvider = this

    @JvmStatic
    public fun provideSystemBetEvaluator(): SystemBetEvaluator {
        val systemBetEvaluator = AppModule.systemBetEvaluator()
        // Every get() and provideSystemBetEvaluator() call resolves the evaluator anew through
        // AppModule and n80.e_2.b.
        return n80.e_2.b(systemBetEvaluator, "Cannot return null from a non-@Nullable @Provides method")
    }
}
