package app.actions;

import app.collections.EnumEntries;
import app.collections.EnumEntriesKt;
import com.squareup.moshi.Json;

public enum ActionSource {
   @Json(name = "internal")
   Internal,
   @Json(name = "external")
   External,
   @Json(name = "action")
   Action;

   private static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntriesOf(ActionSource.values());
   }
}
