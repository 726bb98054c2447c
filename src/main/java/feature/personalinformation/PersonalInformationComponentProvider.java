/*
 * Gives access to the injector for the personal information screens.
 */
package feature.personalinformation;

public interface PersonalInformationComponentProvider {
   PersonalInformationInjector getPersonalInformationInjector();
}
