/*
 * Initialises with a Context, or sets up with a Context, an item list and a ShareType.
 */
package app.myteam;

import android.content.Context;

import share.ShareType;

import java.util.List;

public interface ContextInitializer {
   void initialize(Context context);

   void setup(Context context, List items, ShareType shareType);
}
