/*
 * Confirms that a new account was created. Its one button opens NavigationMainActivity. It extends
 * AppCompatActivity directly, so BaseActivity helpers such as setActionBar are not available here.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import es.evvoza.alliancevending.databinding.ActivityCreateNewAccountResultBinding;

public class CreateNewAccountResultActivity extends AppCompatActivity {

    private ActivityCreateNewAccountResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateNewAccountResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setClicks();
    }

    private void setClicks() {
        binding.btnGoToMain.setOnClickListener(view -> navigateToMain());
    }

    private void navigateToMain() {
        /*
        Redirigir a la actividad principal
         */
        startActivity(new Intent(this, NavigationMainActivity.class));
        // Finishing means back from the main screen does not return to this confirmation.
        finish();
    }

}
