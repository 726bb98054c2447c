package usecase

import com.jaldavex.feature.bettutorial.data.TutorialRegulationPolicy

/**
 * Whether the first-bet tutorial is available: the regulation's answer, as the bet tutorial's
 * TutorialRegulationPolicy gives it.
 */
typealias FirstBetTutorialAvailableUseCase = TutorialRegulationPolicy
