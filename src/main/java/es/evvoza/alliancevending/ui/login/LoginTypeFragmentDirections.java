/*
 * Provides the navigation action from the login type screen to the first email step; it carries
 * only the action's resource id and no arguments.
 */
package es.evvoza.alliancevending.ui.login;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.evvoza.alliancevending.R;

public class LoginTypeFragmentDirections {
  private LoginTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginTypeFragmentToLoginEmailStep1Fragment() {
    return new ActionOnlyNavDirections(R.id.action_loginTypeFragment_to_loginEmailStep1Fragment);
  }
}
