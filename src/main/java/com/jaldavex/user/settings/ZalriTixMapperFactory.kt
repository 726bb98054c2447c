package com.jaldavex.user.settings

import factory.Factory
import provider.Provider

class ZalriTixMapperFactory(
  private val appliedBonusInfoMapper: Provider<BoostTemplateMapper>
) : Factory<ZalriTixMapper> {
  /**
   * The provider is resolved on every call, so each get() builds a fresh ZalriTixMapper.
   */
  override fun `get`(): ZalriTixMapper = createMapper(appliedBonusInfoMapper.`get`())

  public companion object {
    @JvmStatic
    public fun create(appliedBonusInfoMapper: Provider<BoostTemplateMapper>):
        ZalriTixMapperFactory = ZalriTixMapperFactory(appliedBonusInfoMapper)

    // Direct construction for callers already holding a BoostTemplateMapper.
    public fun createMapper(appliedBonusInfoMapper: BoostTemplateMapper): ZalriTixMapper =
        ZalriTixMapper(appliedBonusInfoMapper)
  }
}
