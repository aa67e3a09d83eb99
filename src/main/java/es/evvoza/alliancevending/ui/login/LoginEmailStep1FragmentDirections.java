/*
 * Builds the navigation request that moves from the first email step to the second and carries the
 * typed mail as its only argument. The static factory wraps the mail in an action object, which
 * keeps it in a map under the key "mail". That object hands the mail over as a Bundle under the
 * same key and pairs it with the action's resource id. Two actions are equal only when both the
 * mail and the id match.
 */
package es.evvoza.alliancevending.ui.login;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import es.evvoza.alliancevending.R;

import java.util.HashMap;

public class LoginEmailStep1FragmentDirections {
  private LoginEmailStep1FragmentDirections() {
  }

  @NonNull
  public static ActionLoginEmailStep1FragmentToLoginEmailStep2Fragment actionLoginEmailStep1FragmentToLoginEmailStep2Fragment(
      @NonNull String mail) {
    // The mail is required; a null value makes the action constructor throw
    // IllegalArgumentException.
    return new ActionLoginEmailStep1FragmentToLoginEmailStep2Fragment(mail);
  }

  @SuppressWarnings("unused")
  public static class ActionLoginEmailStep1FragmentToLoginEmailStep2Fragment implements NavDirections {
    /**
     * Raw map keyed by argument name; "mail" is its only entry and is always present once the
     * constructor returns.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLoginEmailStep1FragmentToLoginEmailStep2Fragment(@NonNull String mail) {
      // Rejects null at run time too, since the @NonNull annotation alone does not stop a null
      // caller.
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail", mail);
    }

    @NonNull
    public ActionLoginEmailStep1FragmentToLoginEmailStep2Fragment setMail(@NonNull String mail) {
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail", mail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle never alters this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mail")) {
        String mail = (String) arguments.get("mail");
        __result.putString("mail", mail);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the navigation action that the NavController follows for this request.
      return R.id.action_loginEmailStep1Fragment_to_loginEmailStep2Fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMail() {
      return (String) arguments.get("mail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginEmailStep1FragmentToLoginEmailStep2Fragment that = (ActionLoginEmailStep1FragmentToLoginEmailStep2Fragment) object;
      // Both objects must agree on whether "mail" is present before their values are compared. The
      // null-aware comparison below then treats two null mails as equal.
      if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
        return false;
      }
      if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Two-step 31-based hash of mail and action id; with mail hash h and id a the result is
      // 31*(31+h)+a, wrapping on int overflow.
      result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginEmailStep1FragmentToLoginEmailStep2Fragment(actionId=" + getActionId() + "){"
          + "mail=" + getMail()
          + "}";
    }
  }
}
