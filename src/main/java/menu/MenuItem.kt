/*
 * Seventeen plain constants with no data; ordinal and entries follow declaration order, so
 * reordering changes both.
 */
package menu

/**
 * The entries of the my-account menu.
 */
enum class MenuItem {
    ContentCenter,
    Promocode,
    Referral,
    PersonalInfos,
    PaymentMethods,
    Transactions,
    Messages,
    Documents,
    Settings,
    IcjeTest,
    ResponsibleGamingLimits,
    ResponsibleGamingExclusion,
    ResponsibleGamingInformation,
    Help,
    TermsAndConditions,
    PrivacyPolicy,
    Cookies,
}
