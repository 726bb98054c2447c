/*
 * Dagger-style factory for MissionRulesMapper: create() stores the two providers, and each get()
 * resolves both and builds a new mapper through createRules.
 */
package inject.factories

import com.jaldavex.core.challenge.ui.rules.RulesDateConverter
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import provider.Provider

public class MissionRulesMapperProvider(
    private val rulesDateConverter: Provider<RulesDateConverter>,
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<MissionRulesMapper> {

    override fun get(): MissionRulesMapper = MissionRulesMapperProvider.createRules(
        rulesDateConverter.get(),
        currencyFormatter.get()
    )

    public companion object {

        // Marked JvmStatic so Java callers can invoke it as a static method without going through
        // the companion.
        @JvmStatic
        fun create(
            rulesDateConverter: Provider<RulesDateConverter>,
            currencyFormatter: Provider<CurrencyFormatter>
        ): MissionRulesMapperProvider = MissionRulesMapperProvider(rulesDateConverter, currencyFormatter)

        // Direct construction from resolved instances; get() uses it, and it can be called without
        // providers.
        fun createRules(
            rulesDateConverter: RulesDateConverter,
            currencyFormatter: CurrencyFormatter
        ): MissionRulesMapper = MissionRulesMapper(rulesDateConverter, currencyFormatter)
    }
}
