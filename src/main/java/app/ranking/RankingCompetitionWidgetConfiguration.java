/*
 * Describes a ranking widget for one season. getParameters builds a map of widget name, season id,
 * device language and theme, where the theme is read from a ThemeSettings that setDark changes.
 * Dimensions and toMap fall back to the interface defaults. Equality, hashing and toString look
 * only at seasonId.
 */
package app.ranking;

import app.lazy.PairFactory;
import app.theme.ThemeController;
import app.theme.ThemeSettings;
import app.theme.WidgetConfiguration;
import app.theme.WidgetDimensions;
import app.theme.WidgetState;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class RankingCompetitionWidgetConfiguration implements WidgetConfiguration, ThemeController {
   private final int seasonId;
   private final ThemeSettings themeSettings;
   private final WidgetState configState;

   @Override
   public Map getParameters() {
      // Built on each call, so language follows the current default Locale and theme follows the
      // latest setDark; e.g. seasonId 12 with an English locale gives widgetName=ranking,
      // seasonId=12, language=en and the current theme name.
      return MapsKt.mapOf(PairFactory.of("widgetName", "ranking"), PairFactory.of("seasonId", this.seasonId), PairFactory.of("language", Locale.getDefault().getLanguage()), PairFactory.of("theme", this.getTheme()));
   }

   @Override
   public void setDark(boolean isDark) {
      // Changes themeSettings, which equals and hashCode ignore, so two configurations for the
      // same season still compare equal whatever their themes.
      this.themeSettings.setDark(isDark);
   }

   public String getTheme() {
      return this.themeSettings.themeName();
   }

   public WidgetState getConfigState() {
      return this.configState;
   }

   // The interface's defaults (Kotlin DefaultImpls): no fixed size; the map is the parameters.
   @Override
   public WidgetDimensions getDimensions() {
      return WidgetConfiguration.DefaultImpls.getDimensions(this);
   }

   @Override
   public Map<String, Object> toMap() {
      return WidgetConfiguration.DefaultImpls.toMap(this);
   }

   public RankingCompetitionWidgetConfiguration(int seasonId) {
      this.seasonId = seasonId;
      this.themeSettings = new ThemeSettings();
      // Every instance starts in WidgetState's initial state, and configState is never reassigned
      // in this class.
      this.configState = WidgetState.Companion.getInitial();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RankingCompetitionWidgetConfiguration)) {
         return false;
      }
      RankingCompetitionWidgetConfiguration otherConfiguration = (RankingCompetitionWidgetConfiguration) other;
      return this.seasonId == otherConfiguration.seasonId;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.seasonId);
   }

   @Override
   public String toString() {
      return "RankingCompetitionWidgetConfiguration(seasonId=" + this.seasonId + ")";
   }
}
