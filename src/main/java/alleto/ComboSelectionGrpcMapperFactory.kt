/*
 * Dagger factory for ComboSelectionGrpcMapper: get resolves the error-mapper provider on every
 * call and passes the result to newInstance.
 */
package alleto

import dagger.internal.Factory
import javax.inject.Provider

class ComboSelectionGrpcMapperFactory(
    private val comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
) : Factory<ComboSelectionGrpcMapper> {

    override fun get(): ComboSelectionGrpcMapper = newInstance(comboSelectionErrorGrpcMapper.get())

    companion object {
        @JvmStatic
        fun create(
            comboSelectionErrorGrpcMapper: Provider<ComboSelectionErrorMapper>,
        ): ComboSelectionGrpcMapperFactory = ComboSelectionGrpcMapperFactory(comboSelectionErrorGrpcMapper)

        // Builds the mapper from an already-resolved error mapper, so no provider is involved.
        fun newInstance(
            comboSelectionErrorGrpcMapper: ComboSelectionErrorMapper,
        ): ComboSelectionGrpcMapper = ComboSelectionGrpcMapper(comboSelectionErrorGrpcMapper)
    }
}
