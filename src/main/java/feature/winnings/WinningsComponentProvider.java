/*
 * Gives access to the injector used by the winnings activity.
 */
package feature.winnings;

public interface WinningsComponentProvider {
   WinningsInjector getWinningsInjector();
}
