/*
 * Maps a registration GenderDto to Gender, passing null through as null and mapping MALE and
 * FEMALE to the constants of the same name.
 */
package app.gender;

import kotlin.NoWhenBranchMatchedException;

import registration.GenderDto;

import registration.Gender;

public final class GenderMapper {
    public final Gender toSex(GenderDto sex) {
        final Gender gender;
        if (sex == null) {
            gender = null;
        } else {
            switch (sex) {
                case MALE:
                    gender = Gender.MALE;
                    break;
                case FEMALE:
                    gender = Gender.FEMALE;
                    break;
                default:
                    // Any other GenderDto constant throws NoWhenBranchMatchedException instead of
                    // returning null, so each new constant needs its own case here.
                    throw new NoWhenBranchMatchedException();
            }
        }

        return gender;
    }
}
