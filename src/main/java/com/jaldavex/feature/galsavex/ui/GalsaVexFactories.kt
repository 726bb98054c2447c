package com.jaldavex.feature.galsavex.ui

import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoPresenter
import com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter

/**
 * Holds one factory per presenter kind; as a data class, two instances are equal only when all
 * four factories are equal.
 */
data class GalsaVexFactories(
  val galsaVexSingleViewModelFactory: SingleJalveDorPresenter.Factory,
  val galsaVexMultipleViewModelFactory: MultipleGalsaVexPresenter.Factory,
  val galsaVexSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory,
  val pelmeVoViewModelFactory: PelmeVoPresenter.Factory
)
