package locale

// The login code names the code holders of this package as managers.
typealias CountryCodeManager = CountryCodeHolder
typealias LanguageCodeManager = LanguageCodeHolder
typealias SiteCodeManager = SiteCodeHolder
