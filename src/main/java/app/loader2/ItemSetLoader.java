/*
 * Creates an empty HashMap cache, then inspects only the first element of the given set; Callback
 * is an empty nested base type.
 */
package app.loader2;

import android.support.v4.media.session.b_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ItemSetLoader {
   private final Map cache;

   /**
    * items must not be null, because iterator() is called on it directly.
    */
   public ItemSetLoader(Set items) {
      this.cache = new HashMap<>();
      Iterator iterator = items.iterator();
      if(iterator.hasNext()) {
         b_2.a(iterator.next());
         // A non-empty set always ends in an exception
         throw new NullPointerException();
      }
   }

   public abstract static class Callback {
   }

}
