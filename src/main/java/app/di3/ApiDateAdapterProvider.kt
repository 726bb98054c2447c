/*
 * Factory that produces a new ApiDateAdapter on each get, fetching the IsoDateFormatter from its
 * provider each time; create only stores the provider.
 */
package app.di3

import com.jaldavex.sdk.helpers.IsoDateFormatter
import dagger.internal.Factory
import javax.inject.Provider

class ApiDateAdapterProvider(
    private val dateApiFormat: Provider<IsoDateFormatter>
) : Factory<ApiDateAdapter> {

    override fun get(): ApiDateAdapter {
        return createAdapter(dateApiFormat.get())
    }

    companion object {

        @JvmStatic
        fun create(dateApiFormat: Provider<IsoDateFormatter>): ApiDateAdapterProvider {
            return ApiDateAdapterProvider(dateApiFormat)
        }

        /**
         * Builds an adapter straight from a formatter, without going through providers.
         */
        fun createAdapter(dateApiFormat: IsoDateFormatter): ApiDateAdapter {
            return ApiDateAdapter(dateApiFormat)
        }
    }
}
