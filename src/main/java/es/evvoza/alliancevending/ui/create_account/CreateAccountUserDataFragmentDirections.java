/*
 * Supplies the argument-free navigation action from the name entry screen to the password screen,
 * as a static factory over a fixed action id.
 */
package es.evvoza.alliancevending.ui.create_account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.evvoza.alliancevending.R;

public class CreateAccountUserDataFragmentDirections {
  /**
   * Private, so the class is reached only through its static method.
   */
  private CreateAccountUserDataFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCreateAccountUserDataFragmentToCreateAccountPasswordFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_createAccountUserDataFragment_to_createAccountPasswordFragment);
  }
}
