/*
 * Builds RegisterStepsMapper instances from injected providers of its seven sub-mappers. The class
 * only holds the providers. Each get() call asks every provider again and passes the results to
 * createMapper, so the providers decide whether the mappers are fresh or shared. The companion's
 * create builds this factory from the same seven providers. createMapper is the single place that
 * calls the mapper constructor, and it can be used directly when the mappers are already at hand.
 */
package app.register.mapper

import provider.Provider

class RegisterStepsMapperProvider(
  private val genderMapper: Provider<GenderMapper>,
  private val townMapper: Provider<TownMapper>,
  private val countryMapper: Provider<CountryMapper>,
  private val districtMapper: Provider<DistrictMapper>,
  private val professionMapper: Provider<ProfessionMapper>,
  private val welcomeXpChoiceTypeMapper: Provider<WelcomeXpChoiceTypeMapper>,
  private val currencyMapper: Provider<CurrencyMapper>
) : resources.Factory<RegisterStepsMapper> {

  /**
   * The providers are resolved here, at request time, rather than when this factory is
   * constructed.
   */
  override fun get(): RegisterStepsMapper {
    return Factory.createMapper(
      genderMapper = genderMapper.get(),
      townMapper = townMapper.get(),
      countryMapper = countryMapper.get(),
      districtMapper = districtMapper.get(),
      professionMapper = professionMapper.get(),
      welcomeXpChoiceTypeMapper = welcomeXpChoiceTypeMapper.get(),
      currencyMapper = currencyMapper.get()
    )
  }

  companion object Factory {

    /**
     * Marked JvmStatic so Java callers can call it on the class without going through the
     * companion.
     */
    @JvmStatic
    fun create(
      genderMapper: Provider<GenderMapper>,
      townMapper: Provider<TownMapper>,
      countryMapper: Provider<CountryMapper>,
      districtMapper: Provider<DistrictMapper>,
      professionMapper: Provider<ProfessionMapper>,
      welcomeXpChoiceTypeMapper: Provider<WelcomeXpChoiceTypeMapper>,
      currencyMapper: Provider<CurrencyMapper>
    ): RegisterStepsMapperProvider {
      return RegisterStepsMapperProvider(
        genderMapper = genderMapper,
        townMapper = townMapper,
        countryMapper = countryMapper,
        districtMapper = districtMapper,
        professionMapper = professionMapper,
        welcomeXpChoiceTypeMapper = welcomeXpChoiceTypeMapper,
        currencyMapper = currencyMapper
      )
    }

    /**
     * Uses named arguments, so the order of the parameters cannot swap two mappers of different
     * roles.
     */
    fun createMapper(
      genderMapper: GenderMapper,
      townMapper: TownMapper,
      countryMapper: CountryMapper,
      districtMapper: DistrictMapper,
      professionMapper: ProfessionMapper,
      welcomeXpChoiceTypeMapper: WelcomeXpChoiceTypeMapper,
      currencyMapper: CurrencyMapper
    ): RegisterStepsMapper {
      return RegisterStepsMapper(
        genderMapper = genderMapper,
        townMapper = townMapper,
        countryMapper = countryMapper,
        districtMapper = districtMapper,
        professionMapper = professionMapper,
        welcomeXpChoiceTypeMapper = welcomeXpChoiceTypeMapper,
        currencyMapper = currencyMapper
      )
    }
  }
}
