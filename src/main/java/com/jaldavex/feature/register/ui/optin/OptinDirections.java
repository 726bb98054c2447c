/*
 * Supplies the navigation actions that leave the opt-in step: two argument-free ones and a builder
 * for the outro dialog action, which carries a regulation token and a user password. The setters
 * record values in a map, getArguments turns that map into a Bundle when navigation happens, and
 * getActionId names the target. Equality and hashing cover both arguments and the action id.
 */
package com.jaldavex.feature.register.ui.optin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterDestinations;
import com.jaldavex.user.regulation.RegulationToken;

import java.io.Serializable;
import java.util.HashMap;

public abstract class OptinDirections {
  public static NavDirections toOptin() {
    return new ActionOnlyNavDirections(RegisterDestinations.OPTIN);
  }

  public static NavDirections toOptinNext() {
    return new ActionOnlyNavDirections(RegisterDestinations.OPTIN_NEXT);
  }

  public static OptinToOutroDialogArgs toOutroDialog() {
    return new OptinToOutroDialogArgs();
  }

  public static class OptinToOutroDialogArgs implements NavDirections {
    /**
     * Keys stay absent until the matching setter runs; getArguments and equals depend on whether a
     * key is present, not only on its value.
     */
    private final HashMap arguments = new HashMap();

    private OptinToOutroDialogArgs() {
    }

    public OptinToOutroDialogArgs setRegulationToken(RegulationToken regulationToken) {
      this.arguments.put("regulationToken", regulationToken);
      return this;
    }

    public OptinToOutroDialogArgs setUserPassword(String userPassword) {
      // Null is rejected when the value is set, so a stored password is never null; leaving it
      // unset is the only way to reach the default in getArguments.
      if (userPassword == null) {
        throw new IllegalArgumentException("Argument \"userPassword\" is marked as non-null but was passed a null value.");
      } else {
        this.arguments.put("userPassword", userPassword);
        return this;
      }
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      Serializable serializable;
      if (this.arguments.containsKey("regulationToken")) {
        RegulationToken regulationToken = (RegulationToken) this.arguments.get("regulationToken");
        // A non-null token whose class is not Parcelable must be Serializable, or navigation fails
        // here with UnsupportedOperationException; Parcelable tokens and a null token take the
        // putParcelable branch.
        if (!Parcelable.class.isAssignableFrom(RegulationToken.class) && regulationToken != null) {
          if (!Serializable.class.isAssignableFrom(RegulationToken.class)) {
            throw new UnsupportedOperationException(RegulationToken.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
          }

          serializable = (Serializable) Serializable.class.cast(regulationToken);
          __result.putSerializable("regulationToken", serializable);
        } else {
          __result.putParcelable("regulationToken", (Parcelable) Parcelable.class.cast(regulationToken));
        }
      } else {
        // With no token set, the key is still written with a null value, so the destination always
        // finds it present.
        serializable = null;
        __result.putSerializable("regulationToken", (Serializable) serializable);
      }

      if (this.arguments.containsKey("userPassword")) {
        String userPassword = (String) this.arguments.get("userPassword");
        __result.putString("userPassword", userPassword);
      } else {
        // An unset password is sent as an empty string instead of being left out.
        __result.putString("userPassword", "");
      }

      return __result;
    }

    @Override
    public int getActionId() {
      return RegisterDestinations.OUTRO_DIALOG;
    }

    public RegulationToken getRegulationToken() {
      return (RegulationToken) this.arguments.get("regulationToken");
    }

    public String getUserPassword() {
      return (String) this.arguments.get("userPassword");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      } else {
        // The labeled block breaks out to the cast only when the other object is non-null and of
        // exactly this class; every other case falls through to return false.
        sameClass:
        {
          if (object != null) {
            Class thisClass = this.getClass();
            Class otherClass = object.getClass();
            if (thisClass.equals(otherClass)) {
              break sameClass;
            }
          }

          return false;
        }

        OptinToOutroDialogArgs that = (OptinToOutroDialogArgs) object;
        // A token explicitly set to null differs from one never set, because key presence is
        // compared before the values.
        if (this.arguments.containsKey("regulationToken") != that.arguments.containsKey("regulationToken")) {
          return false;
        } else if (this.getRegulationToken() != null ? this.getRegulationToken().equals(that.getRegulationToken()) : that.getRegulationToken() == null) {
          if (this.arguments.containsKey("userPassword") != that.arguments.containsKey("userPassword")) {
            return false;
          } else if (this.getUserPassword() != null ? this.getUserPassword().equals(that.getUserPassword()) : that.getUserPassword() == null) {
            return this.getActionId() == that.getActionId();
          } else {
            return false;
          }
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      // Example: with neither argument set, both field hashes are 0, giving
      // 31*(31*(31*1+0)+0)+actionId, which is 29791 plus the action id. Key presence is not
      // hashed, and this still agrees with equals, because equal objects hold equal values.
      int result = 1;
      int fieldHash = this.getRegulationToken() != null ? this.getRegulationToken().hashCode() : 0;
      result = 31 * result + fieldHash;
      fieldHash = this.getUserPassword() != null ? this.getUserPassword().hashCode() : 0;
      result = 31 * result + fieldHash;
      result = 31 * result + this.getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRegisterOptinFragmentToRegisterOutroDialogFragment(actionId=" + this.getActionId() + "){regulationToken=" + this.getRegulationToken() + ", userPassword=" + this.getUserPassword() + "}";
    }
  }
}
