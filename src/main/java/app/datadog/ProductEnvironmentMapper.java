/*
 * Converts raw inputs into the Datadog enums. toProduct maps an integer code to a BettingProduct
 * and toEnvironment maps an AppEnvironment to a BuildEnvironment, each by delegating to a private
 * switch.
 */
package app.datadog;

import org.jetbrains.annotations.NotNull;

import regulation6.AppEnvironment;

public abstract class ProductEnvironmentMapper {
   @NotNull
   public static final BettingProduct toProduct(int code) {
      return productFromCode(code);
   }

   @NotNull
   public static final BuildEnvironment toEnvironment(@NotNull AppEnvironment environment) {
      return environmentFromType(environment);
   }

   private static final BettingProduct productFromCode(int code) {
      BettingProduct product;
      // Codes are matched exactly, not as bit flags: 1, 2, 1024 and 2048 are known, so 3 and 1025
      // both give UNKNOWN.
      switch(code) {
      case 1:
         product = BettingProduct.MGA;
         break;
      case 2:
         product = BettingProduct.ANJ;
         break;
      case 1024:
         product = BettingProduct.SRIJ;
         break;
      case 2048:
         product = BettingProduct.PLGA;
         break;
      default:
         product = BettingProduct.UNKNOWN;
      }

      return product;
   }

   private static final BuildEnvironment environmentFromType(AppEnvironment environment) {
      // Any unlisted constant falls back to Dev, and a null environment throws
      // NullPointerException at the switch.
      switch(environment) {
      case DEV:
         return BuildEnvironment.Dev;
      case STAGE1:
         return BuildEnvironment.Stage1;
      case STAGE2:
         return BuildEnvironment.Stage2;
      case PROD:
         return BuildEnvironment.Prod;
      default:
         return BuildEnvironment.Dev;
      }
   }
}
