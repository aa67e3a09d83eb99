/*
 * Shows a Material alert dialog inside its own activity, built entirely from Intent extras, and
 * reports the user's choice as the activity result. The positive button returns RESULT_OK. The
 * negative button, shown only when its label is supplied, and any cancellation return
 * RESULT_CANCELED. In each case the activity finishes, and callers read the code in
 * onActivityResult.
 */
package es.evvoza.alliancevending;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AlertDialogActivity extends BaseActivity {

    /**
     * Constants
     */
    public static final String EXTRA_NAME_TITLE = "ExtraNameAlertDialogTitle";
    public static final String EXTRA_NAME_MESSAGE = "ExtraNameAlertDialogMessage";
    public static final String EXTRA_NAME_BUTTON_POS = "ExtraNameAlertDialogButtonPos";
    public static final String EXTRA_NAME_BUTTON_NEG = "ExtraNameAlertDialogButtonNeg";
    public static final String EXTRA_NAME_IS_CANCELABLE = "ExtraNameAlertDialogIsCancelable";
    /**
     * True unless the caller passes the cancelable extra as false; also true when the Intent has
     * no extras.
     */
    private boolean isCancelable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String title = null;
        String message = null;
        String buttonPos = null;
        String buttonNeg = null;

        if (intent.getExtras() != null) {
            title = intent.getExtras().containsKey(EXTRA_NAME_TITLE) ? intent.getExtras().getString(EXTRA_NAME_TITLE) : null;
            message = intent.getExtras().containsKey(EXTRA_NAME_MESSAGE) ? intent.getExtras().getString(EXTRA_NAME_MESSAGE) : null;
            buttonPos = intent.getExtras().containsKey(EXTRA_NAME_BUTTON_POS) ? intent.getExtras().getString(EXTRA_NAME_BUTTON_POS) : null;
            buttonNeg = intent.getExtras().containsKey(EXTRA_NAME_BUTTON_NEG) ? intent.getExtras().getString(EXTRA_NAME_BUTTON_NEG) : null;
            // A missing key counts as cancelable; only an explicit false turns cancelling off.
            isCancelable = !intent.getExtras().containsKey(EXTRA_NAME_IS_CANCELABLE) || intent.getExtras().getBoolean(EXTRA_NAME_IS_CANCELABLE);
        } else {
            isCancelable = true;
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        // Alliance builds get a custom dialog background.
        if (BuildConfig.isAlliance) {
            builder.setBackground(getDrawable(R.drawable.bg_alert_dialog_bg));
        }

        builder
            .setTitle(title)
            .setMessage(message)
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(buttonPos, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int id) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

        if (buttonNeg != null) {
            builder.setNegativeButton(buttonNeg, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setResult(RESULT_CANCELED);
                    dialog.cancel();
                    finish();
                }
            });
        }

        // When not cancelable, back presses and taps outside do not dismiss the dialog, so only
        // its buttons can end it.
        builder.setCancelable(isCancelable);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // Skips showing when the activity is already finishing, so no dialog is attached to a
        // closing window.
        if (!isFinishing()) {
            builder.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Disable the transition animation when this activity goes away
    @Override
    public void onPause() {
        // Zero animation resources turn off the exit transition.
        this.overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Both branches close the activity without setting a result, which reaches the caller as
        // RESULT_CANCELED.
        if (isCancelable) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
