/*
 * Builds a TimerTextFormatter by reading the feature flag once, at construction, and passing
 * string lookup and the current time as function references.
 */
package app.scoreboard.text

import app.providers2.Clock
import app.providers2.StringResolver
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class ScoreboardPeriodTypeFormatter(
  resourcesProvider: StringResolver,
  featureFlipManager: FeatureFlipManager,
  systemWrapper: Clock
) : TimerTextFormatter(
    featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled(),
    resourcesProvider::getString,
    systemWrapper::now
)
