/*
 * Supplies the argument-free navigation action from the phone entry screen to the phone code
 * screen, as a static factory over a fixed action id.
 */
package es.evvoza.alliancevending.ui.create_account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import es.evvoza.alliancevending.R;

public class CreateAccountPhoneFragmentDirections {
  /**
   * Private, so the class is used only through its static factory.
   */
  private CreateAccountPhoneFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCreateAccountPhoneFragmentToCreateAccountPhoneCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_createAccountPhoneFragment_to_createAccountPhoneCodeFragment);
  }
}
