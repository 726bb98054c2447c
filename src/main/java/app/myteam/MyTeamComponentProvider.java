/*
 * Supplies the MyTeamComponent used to inject a MyTeamActivity.
 */
package app.myteam;

public interface MyTeamComponentProvider {
   MyTeamComponent getComponent();
}
