package com.jaldavex.feature.footer.domain.usecase

import footer.FooterRepository
import javax.inject.Inject

class GetFooterUseCase @Inject constructor(
  private val footerRepository: FooterRepository
) {
  /**
   * Passes the repository result through unchanged, with no caching or mapping.
   */
  fun getFooter() =
    footerRepository.getFooter()
}
