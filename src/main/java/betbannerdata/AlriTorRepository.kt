/*
 * Gives banner.BetBannerRepository the name AlriTorRepository in this package.
 */
package betbannerdata

typealias AlriTorRepository = banner.BetBannerRepository
