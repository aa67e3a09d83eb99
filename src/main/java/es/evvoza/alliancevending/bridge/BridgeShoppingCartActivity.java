/*
 * Shows the cart passed in through the launching Intent, lets the user remove items, and either
 * opens payment or returns the cart to the caller. onCreate creates the adapter before
 * setShoppingCart reads the extras, so the list is filled at once. The up arrow, the back button
 * and the removal of the last item all go through backToMenu, which returns the possibly modified
 * cart with RESULT_OK.
 */
package es.evvoza.alliancevending.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import es.evvoza.alliancevending.BaseActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.ActivityBridgeShoppingCartBinding;
import es.evvoza.alliancevending.model.ShoppingCartItem;

public class BridgeShoppingCartActivity extends BaseActivity {

    public static final String EXTRA_SHOPPING_CART = "extra_shopping_cart";
    public static final String EXTRA_MACHINE_CODE = "extra_machine_code";

    private ActivityBridgeShoppingCartBinding binding;

    private ShoppingCartItem shoppingCartItem;

    private BridgeShoppingCartAdapter adapter;

    private String machineCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBridgeShoppingCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBar(R.string.bridge_title);
        adapter = new BridgeShoppingCartAdapter();
        binding.idRecyclerViewBridgeShoppingCart.setAdapter(adapter);
        binding.idConstraintLayoutBridgeMenuShopping.setOnClickListener(view -> goToPay());
        setShoppingCart();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            backToMenu();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        backToMenu();
    }

    private void setShoppingCart() {
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            shoppingCartItem = extras.getParcelable(EXTRA_SHOPPING_CART);
            machineCode = extras.getString(EXTRA_MACHINE_CODE);
        }
        if (shoppingCartItem != null) {
            adapter.update(shoppingCartItem.getMenuElements());
            adapter.setOnRemoveItemListener(item -> {
                // The item is removed from the cart's own list first. The adapter holds a separate
                // list, so update must run again to show the change. Emptying the cart closes the
                // screen.
                shoppingCartItem.getMenuElements().remove(item);
                adapter.update(shoppingCartItem.getMenuElements());
                if (adapter.isEmpty()) {
                    backToMenu();
                }
            });
        }
    }

    private void backToMenu() {
        // The result carries whatever shoppingCartItem holds, including null when no cart was
        // passed.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SHOPPING_CART, shoppingCartItem));
        finish();
    }

    private void goToPay() {
        // These keys are string literals; "extra_machine_code" has the same value as
        // EXTRA_MACHINE_CODE.
        startActivity(new Intent(this, BridgePayActivity.class)
                .putExtra("extra_payment", shoppingCartItem)
                .putExtra("extra_machine_code", machineCode));
    }


}
