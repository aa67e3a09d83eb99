package es.evvoza.alliancevending;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import es.evvoza.alliancevending.databinding.ActivitySplashBinding;

/**
 * Start screen after the carousel and after a log-out. A user still logged in (the session token
 * is kept until log-out) goes on to the main screen; anyone else chooses between logging in and
 * creating an account.
 */
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;

    /**
     * Login and sign-up answer OK once they have opened the main screen, so Splash leaves the back
     * stack then; otherwise back returns here.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordEvent(Events.SPLASH);

        StateStorage stateStorage = StateStorage.getInstance(this);
        if (stateStorage.getClientJWT() != null) {
            startActivity(new Intent(this, NavigationMainActivity.class));
            finish();
            return;
        }

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.idTextViewSplashVersion.setText(getString(R.string.splash_number_version, BuildConfig.VERSION_NAME));

        binding.idButtonLoginSplash.setOnClickListener(view -> {
            Intent intent = new Intent(this, LoginActivity.class);
            // With biometric login on, LoginActivity opens the biometric prompt at once.
            if (stateStorage.isBiometricActive()) {
                intent.putExtra(LoginActivity.EXTRA_STAR_BIOMETRIC, true);
            }
            launcher.launch(intent);
        });

        binding.idTextViewCreateAccountSplash.setOnClickListener(view ->
                launcher.launch(new Intent(this, NewAccountActivity.class)));
    }
}
