/*
 * Supplies BetMapper instances to the factory layer. The three collaborators are held as providers
 * and resolved only when get runs, so each call fetches them anew and builds a fresh mapper. The
 * companion offers create, which wraps the providers, and createMapper, which builds a mapper from
 * ready instances.
 */
package galsavex.mapper

import factory.Factory
import provider.Provider
import regulation4.TelroTraChecker

internal class BetMapperProvider(
    private val selectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
    private val myCombiMapper: Provider<MyCombiMapper>,
    private val regulationBehavior: Provider<TelroTraChecker>,
) : Factory<BetMapper> {
    /**
     * Delegates to createMapper so both routes share one construction path.
     */
    override fun get(): BetMapper {
        return createMapper(
            this.selectionMapper.get(),
            this.myCombiMapper.get(),
            this.regulationBehavior.get(),
        )
    }

    internal companion object {
        @JvmStatic
        public fun create(
            selectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
            myCombiMapper: Provider<MyCombiMapper>,
            regulationBehavior: Provider<TelroTraChecker>,
        ):
            BetMapperProvider =
            BetMapperProvider(
                selectionMapper,
                myCombiMapper,
                regulationBehavior
            )

        public fun createMapper(
            selectionMapper: FrontSharedComponentsSelectionMapper,
            myCombiMapper: MyCombiMapper,
            regulationBehavior: TelroTraChecker,
        ):
            BetMapper =
            BetMapper(
                selectionMapper,
                myCombiMapper,
                regulationBehavior
            )
    }
}
