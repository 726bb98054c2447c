/*
 * Groups the four presenter factories that the slip's destinations need, so that BetSlipScreen can
 * take one parameter. The multiple-bet factory has the same type that betSlipMultipleDestination
 * takes.
 */
package com.jaldavex.feature.galsavex.ui

import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter

data class BetSlipFactories(
  val betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory,
  val betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory,
  val betSlipSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory,
  val editBetViewModelFactory: EditBetPresenter.Factory
)
