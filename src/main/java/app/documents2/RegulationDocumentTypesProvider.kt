/*
 * Builds a RegulationDocumentTypes from whatever TelroTra the injected provider yields. get reads
 * that provider on every call, so each call returns a new instance for the current value.
 */
package app.documents2

import provider.Provider
import regulation6.TelroTra

class RegulationDocumentTypesProvider(
    private val telroTra: inject.Provider<TelroTra>
) : Provider<RegulationDocumentTypes> {

    override fun get(): RegulationDocumentTypes = newInstance(telroTra.get())

    companion object {
        @JvmStatic
        fun create(telroTra: inject.Provider<TelroTra>): RegulationDocumentTypesProvider =
            RegulationDocumentTypesProvider(telroTra)

        // Lets callers that already hold a TelroTra build the object without a provider.
        fun newInstance(telroTra: TelroTra): RegulationDocumentTypes =
            RegulationDocumentTypes(telroTra)
    }
}
