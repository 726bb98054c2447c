/*
 * Holds the one success flag of an activation reply. Equality, hash code and text form all derive
 * from that flag alone, so any two responses with the same flag compare equal and hash alike.
 */
package account.verification;

public final class ActivationResponse {
   private final boolean success;

   public ActivationResponse(boolean success) {
      this.success = success;
   }

   public final boolean getSuccess() {
      return this.success;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      // instanceof is false for null, so this one check rejects both null and objects of any other
      // type.
      if(!(other instanceof ActivationResponse)) {
         return false;
      }
      ActivationResponse response = (ActivationResponse)other;
      return this.success == response.success;
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.success);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      StringBuilder prefix = builder.append("ActivatePostResponse(").append("success=");
      boolean success = this.success;
      String result = prefix.append(success).append(')').toString();
      return result;
   }
}
