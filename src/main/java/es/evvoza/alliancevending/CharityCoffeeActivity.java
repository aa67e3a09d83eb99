/*
 * Shows a fixed information screen: it inflates the layout and sets the action bar title, with no
 * listeners or data loading.
 */
package es.evvoza.alliancevending;

import android.os.Bundle;

import es.evvoza.alliancevending.databinding.ActivityCharityCoffeeBinding;

public class CharityCoffeeActivity extends BaseActivity {
    private ActivityCharityCoffeeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCharityCoffeeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.charity_coffee_title);
    }
}
