/*
 * Shows one menu element received through the intent and lets the user change a quantity. The
 * chosen quantity is sent back to the caller as the activity result. Once the storage permissions
 * are granted, the screen can also download the machine's menu details as a PDF through BridgeWS.
 * It writes the file to disk and opens it in an external viewer through a FileProvider URI. A
 * missing file or a missing permission is reported through a non-cancelable AlertDialogActivity.
 */
package es.evvoza.alliancevending.bridge;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.BaseActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comunication.BaseWS;
import es.evvoza.alliancevending.comunication.BridgeWS;
import es.evvoza.alliancevending.databinding.ActivityBridgeElementDetailsBinding;
import es.evvoza.alliancevending.model.MenuElementItem;
import es.evvoza.alliancevending.model.QuantityItem;
import es.evvoza.alliancevending.utils.FnCommons;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BridgeElementDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys the caller uses to pass the element and the machine code this screen reads
     * in setItem.
     */
    public static final String EXTRA_ITEM = "extra_item";
    public static final String EXTRA_MACHINE_CODE = "extra_machine_code";
    private static final String TAG = "BridgeElementDetailsAct";
    private ActivityBridgeElementDetailsBinding binding;
    private MenuElementItem item;
    private QuantityItem quantity;
    /**
     * Keeps the last successful download response body.
     */
    private ResponseBody body;
    private static final int REQUEST_WRITE = 789;
    private String machineCode;

    /*******************************************************************************
     * OVERRIDE METHODS
     *******************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBridgeElementDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBar(R.string.bridge_title);
        binding.idImageViewBridgeDetailsDecrement.setOnClickListener(view -> decrementQuantity());
        binding.idImageViewBridgeDetailsIncrement.setOnClickListener(view -> incrementQuantity());
        binding.idButtonBridgeDetailsAdd.setOnClickListener(view -> addingItem());
        // setItem runs after the listeners are set; it fills item, machineCode and quantity, which
        // the handlers and the permission callback use.
        setItem();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isGrantSuccess = false;
        // permissions[i] is paired with grantResults[i]. Each storage entry overwrites the flag,
        // so the last one decides. For example, [WRITE granted, READ denied] gives false, and a
        // result with no storage entry leaves it false.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                isGrantSuccess = grantResult == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (isGrantSuccess) {
            showMenuDetails(machineCode);
        } else {
            showResponseError(getString(R.string.pdf_error_no_grant_permissions));
        }
    }

    /*******************************************************************************
     * PRIVATE METHODS
     *******************************************************************************/

    private void setItem() {
        item = getIntent().getParcelableExtra(EXTRA_ITEM);
        machineCode = getIntent().getStringExtra(EXTRA_MACHINE_CODE);
        if (item != null) {
            quantity = new QuantityItem();
            // The image arrives as a hex string and is decoded to bytes for Glide. Without one, a
            // menu falls back to a local drawable, and any other item keeps the layout's default
            // image.
            if (item.getImage() != null && !item.getImage().isEmpty()) {
                Glide.with(this)
                        .asBitmap()
                        .load(FnCommons.hexStringToByteArray(item.getImage()))
                        .into(binding.idImageViewBridgeDetails);
            } else if (item.isMenu()) {
                binding.idImageViewBridgeDetails.setImageResource(item.getMenuImageResource());
            }
            binding.idTextViewBridgeDetailsTitle.setText(item.getSectionName());
            binding.idTextViewBridgeDetailsSubtitle.setText(item.getArticleName());
            binding.idTextViewBridgeDetailsPrice.setText(FnCommons.formatPrice(item.getPrice()));
            // The label starts at the value a fresh QuantityItem holds.
            binding.idTextViewBridgeDetailsQuantityValue.setText(String.valueOf(quantity.get()));
        }
    }

    private void decrementQuantity() {
        // The label shows whatever value QuantityItem returns after the change, so any limits stay
        // inside that class.
        int value = quantity.decrement();
        binding.idTextViewBridgeDetailsQuantityValue.setText(String.valueOf(value));
    }

    private void incrementQuantity() {
        int value = quantity.increment();
        binding.idTextViewBridgeDetailsQuantityValue.setText(String.valueOf(value));
    }

    private void addingItem() {
        // The quantity is merged into the item before it is returned under "extra_add_item";
        // finish closes the screen so the caller receives the result.
        item.addQuantity(quantity);
        setResult(RESULT_OK, new Intent().putExtra("extra_add_item", item));
        finish();
    }

    private boolean isStoragePermissionsGranted() {
        int res = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int res2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both the write and read storage permissions must be granted for this to be true.
        return res == PackageManager.PERMISSION_GRANTED && res2 == PackageManager.PERMISSION_GRANTED;
    }

    private void showMenuDetails(String machineCode) {
        // Each callback hides the loading indicator first, so it never stays on after a response
        // or an error.
        showLoading();
        final BridgeWS bridgeWs = BridgeWS.getInstance();
        bridgeWs.getMenuDetails(this, machineCode, new BaseWS.Callback<ResponseBody>() {
            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Only a successful response with a body is written to disk. When writing fails
                // and no file comes back, the PDF error dialog is shown instead of the viewer.
                if (response.isSuccessful()) {
                    body = response.body();
                    if (body != null) {
                        File file = ApiAllianceCallback.writeResponseBodyToDisk(BridgeElementDetailsActivity.this, body);
                        if (file != null) {
                            openPDF(file);
                        } else {
                            showResponseError(getString(R.string.pdr_error_msg));
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                hideLoading();
                Log.e(TAG, "onError: " + error);
            }

            @Override
            public void onExpiredSession(String error) {
                hideLoading();
                // An expired session shows the base activity's expired-session dialog, and the
                // error is only logged.
                showDialogExpiredSession(114);
                Log.e(TAG, "onExpiredSession: " + error);
            }
        });
    }

    private void showResponseError(String error) {
        // The alert is a separate activity set up through extras, marked non-cancelable so the
        // user must press its positive button.
        Intent in = new Intent(getApplicationContext(), AlertDialogActivity.class);
        in.putExtra("ExtraNameAlertDialogTitle", getString(R.string.pdf_error_title));
        in.putExtra("ExtraNameAlertDialogMessage", error);
        in.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.pdf_error_btn_pos));
        in.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(in);
    }

    private void openPDF(File pdfFile) {
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for the app, or getUriForFile throws.
        Uri path = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdfFile);
        Log.d(TAG, path.toString());
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The URI is put in ClipData as well as in the data, so the read and write grants also
        // cover the clip.
        mIntent.setClipData(ClipData.newRawUri("", path));
        mIntent.setDataAndType(path, "application/pdf");
        // setFlags above replaces every flag, so the URI grants must be added after it with
        // addFlags or they would be lost.
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivity(mIntent);
        } catch (ActivityNotFoundException e) {
            // The toast appears when no installed app can view a PDF.
            Toast.makeText(this, R.string.pdf_error_no_app, Toast.LENGTH_LONG).show();
        }
    }
}
