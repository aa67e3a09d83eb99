/*
 * Holds the single required argument "mail" for the second email step and converts it to and from
 * a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is
 * absent or its value is null. The Builder either copies an existing instance or starts from a
 * non-null mail. Every instance therefore carries a non-null mail.
 */
package es.evvoza.alliancevending.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginEmailStep2FragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LoginEmailStep2FragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginEmailStep2FragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the Builder's map, so later setMail calls on that Builder do not change args already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginEmailStep2FragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginEmailStep2FragmentArgs __result = new LoginEmailStep2FragmentArgs();
    // Sets this class's loader on the Bundle before any value is read from it.
    bundle.setClassLoader(LoginEmailStep2FragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mail")) {
      String mail;
      mail = bundle.getString("mail");
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mail", mail);
    } else {
      // There is no default value, so a missing key is treated as an error instead of being filled
      // in.
      throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginEmailStep2FragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoginEmailStep2FragmentArgs __result = new LoginEmailStep2FragmentArgs();
    // Same rules as fromBundle: the key must exist and its value must not be null.
    if (savedStateHandle.contains("mail")) {
      String mail;
      mail = savedStateHandle.get("mail");
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mail", mail);
    } else {
      throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMail() {
    return (String) arguments.get("mail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only present keys are written, so the Bundle has no "mail" entry only if the map lacks one.
    if (arguments.containsKey("mail")) {
      String mail = (String) arguments.get("mail");
      __result.putString("mail", mail);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mail")) {
      String mail = (String) arguments.get("mail");
      __result.set("mail", mail);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginEmailStep2FragmentArgs that = (LoginEmailStep2FragmentArgs) object;
    if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
      return false;
    }
    // Null-aware comparison: two null mails count as equal, and a null against a non-null mail
    // does not.
    if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For mail "a", whose hash is 97, the result is 31*1+97 = 128.
    result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginEmailStep2FragmentArgs{"
        + "mail=" + getMail()
        + "}";
  }

  /**
   * Mutable builder over its own map; build copies that map into new args, so one Builder can
   * produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LoginEmailStep2FragmentArgs original) {
      // Starts from a copy of another instance's arguments, including its mail.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String mail) {
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail", mail);
    }

    @NonNull
    public LoginEmailStep2FragmentArgs build() {
      LoginEmailStep2FragmentArgs result = new LoginEmailStep2FragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMail(@NonNull String mail) {
      if (mail == null) {
        throw new IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail", mail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMail() {
      return (String) arguments.get("mail");
    }
  }
}
