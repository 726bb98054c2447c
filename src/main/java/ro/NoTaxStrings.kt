/*
 * Re-exposes three string resource ids from resources.R under short constant-style names.
 */
package ro

import resources.R

/**
 * The no-tax banner's texts.
 */
object NoTaxStrings {
    val TITLE = R.string.no_tax_banner_title
    val DESCRIPTION_ALL = R.string.no_tax_banner_description_all
    val DESCRIPTION_MULTIPLE = R.string.no_tax_banner_description_multiple
}
