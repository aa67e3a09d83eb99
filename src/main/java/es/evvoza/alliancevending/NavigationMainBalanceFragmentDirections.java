/*
 * Holds the single navigation action from the balance screen to the coffee screen, with no
 * arguments.
 */
package es.evvoza.alliancevending;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavigationMainBalanceFragmentDirections {
    private NavigationMainBalanceFragmentDirections() {
    }

    public static NavDirections actionBalanceFragmentToCoffeeFragment() {
        return new ActionOnlyNavDirections(R.id.action_balance_fragment_to_coffee_fragment);
    }
}
