/*
 * Holds, behind a private constructor, the one navigation action from the mail step to the user
 * data step; the action carries no arguments.
 */
package es.evvoza.alliancevending.ui.create_account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.evvoza.alliancevending.R;

public class CreateAccountMailFragmentDirections {
  private CreateAccountMailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCreateAccountMailFragment2ToCreateAccountUserDataFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_createAccountMailFragment2_to_createAccountUserDataFragment);
  }
}
