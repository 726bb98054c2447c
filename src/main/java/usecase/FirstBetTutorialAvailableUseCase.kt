package usecase

import com.jaldavex.feature.bettutorial.data.TutorialRegulationPolicy

/**
 * Whether the first-bet tutorial may be offered: the regulation decides (TutorialRegulationPolicy).
 */
typealias FirstBetTutorialAvailableUseCase = TutorialRegulationPolicy
