/*
 * Says where a verification photo came from: the camera or the gallery.
 */
package account.verification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoSource {
   CAMERA,
   GALLERY;

   private static final EnumEntries<PhotoSource> entries = EnumEntriesKt.enumEntries(values());
}
