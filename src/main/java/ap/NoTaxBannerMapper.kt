/*
 * Maps a no-tax operation to the banner it should show, where null means no banner is shown.
 */
package ap

import com.jaldavex.offer.banner.ui.notaxbanner.NoTaxBannerViewState
import ro.NoTaxStrings
import state.StringResource
import bannermodel.NoTaxOperation

class NoTaxBannerMapper() {
    fun mapBanner(
        operation: NoTaxOperation
    ): NoTaxBannerViewState? = when (operation) {
            // The two banner cases share the title and differ only in description; because this is
            // a when expression, adding a new enum value stops compilation until that value is
            // handled here.
            NoTaxOperation.NONE -> null
            NoTaxOperation.NO_TAX_ON_MULTIPLE -> NoTaxBannerViewState(
                title = StringResource.Singular(NoTaxStrings.TITLE),
                description = StringResource.Singular(NoTaxStrings.DESCRIPTION_MULTIPLE),
            )

            NoTaxOperation.NO_TAX_ON_ALL -> NoTaxBannerViewState(
                title = StringResource.Singular(NoTaxStrings.TITLE),
                description = StringResource.Singular(NoTaxStrings.DESCRIPTION_ALL),
            )
        }
}
