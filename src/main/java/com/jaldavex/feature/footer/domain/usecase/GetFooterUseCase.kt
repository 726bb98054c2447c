/*
 * Hands footer requests straight to the repository's getSingle and adds no logic of its own.
 */
package com.jaldavex.feature.footer.domain.usecase

import com.jaldavex.feature.data.repository.FooterRepositoryImpl
import javax.inject.Inject

class GetFooterUseCase @Inject constructor(
  private val footerRepository: FooterRepositoryImpl
) {
  fun getFooter() =
    footerRepository.getSingle()
}
