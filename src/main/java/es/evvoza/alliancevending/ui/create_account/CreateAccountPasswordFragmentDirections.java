/*
 * Holds, behind a private constructor, the one navigation action from the password step to the
 * phone step; the action carries no arguments.
 */
package es.evvoza.alliancevending.ui.create_account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.evvoza.alliancevending.R;

public class CreateAccountPasswordFragmentDirections {
  private CreateAccountPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCreateAccountPasswordFragmentToCreateAccountPhoneFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_createAccountPasswordFragment_to_createAccountPhoneFragment);
  }
}
