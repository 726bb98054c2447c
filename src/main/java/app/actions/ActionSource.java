/*
 * Lists three sources of an action, each mapped by Moshi to a lowercase JSON name when serialised
 * or parsed.
 */
package app.actions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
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
      entries = EnumEntriesKt.enumEntries(ActionSource.values());
   }
}
