/*
 * Maps codes 1, 2 and 3 to VALID, SUSPENDED and CLOSED; any other code, including 0 or a negative,
 * gives NONE.
 */
package app.status2;

import app.betting.SelectionStatus;

public final class StatusMapper {
   public final SelectionStatus toStatus(int code) {
      return code == 1 ? SelectionStatus.VALID : (code == 2 ? SelectionStatus.SUSPENDED : (code == 3 ? SelectionStatus.CLOSED : SelectionStatus.NONE));
   }
}
