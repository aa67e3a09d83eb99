/*
 * Tests the company-code screen by handing the scanner a decoded QR result directly, with no
 * camera. setUp logs in with a known phone, sets up the Firebase init provider and grants the
 * camera. scan opens the screen, calls the scanner's result handler, checks the code is copied
 * into the field and taps register. Each test then drives the screen from what follows: the SMS
 * sheet with the code the server recorded for that phone, or an early finish. They check the
 * result code and the server's tag status and company counts.
 */
package es.evvoza.alliancevending.vtag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.TestSupport;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code.CardCompanyQrScanActivity;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code.CardCompanyStep4SmsFragment;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import replacement.ReplacementServer;

/** V3: the company code read from a QR, the LEGIC registration with its SMS code, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCodeTest {

    private static final String PHONE = "+34600111222";
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        server.reset();
        TestSupport.freshState();
        TestSupport.loggedIn(RuntimeEnvironment.getApplication(), "demo@correo.example").setClientPhone(PHONE);
        // Firebase is set up through its content provider under the app's authority, as a real
        // launch does, before any activity is built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "es.evvoza.alliancevending.firebaseinitprovider");
        // CAMERA is granted so the scanner screen starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Scans the code as the camera would hand it over, then taps "register". */
    private CardCompanyQrScanActivity scan(String code) throws Exception {
        CardCompanyQrScanActivity activity = Robolectric.buildActivity(CardCompanyQrScanActivity.class).setup().get();
        ZXingScannerView scanner = activity.findViewById(R.id.sv_qr_reader);
        // The handler is a private field of ZXingScannerView, so reflection is used to pass it a
        // result as a real decode would.
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner)).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        TestSupport.waitUntil(() -> activity.findViewById(R.id.btn_register_virtual_tag) != null);
        // The scanned text must appear in the company-code field before register is tapped.
        assertEquals(code, ((EditText) activity.findViewById(R.id.et_company_code)).getText().toString());
        activity.findViewById(R.id.btn_register_virtual_tag).performClick();
        return activity;
    }

    @Test
    public void scannedCodeRegistersThePhoneWithItsSmsCodeAndStartsTheInstallation() throws Exception {
        CardCompanyQrScanActivity activity = scan("EMPRESA1");
        TestSupport.waitUntil(() -> current(activity) instanceof CardCompanyStep4SmsFragment);
        ((EditText) activity.findViewById(R.id.et_code_legick)).setText(server.lastMessage(PHONE, "legic-sms").code);
        activity.findViewById(R.id.btn_create_account_legick).performClick();

        TestSupport.waitUntil(activity::isFinishing);
        // A successful registration ends the screen with the "start installation" result code.
        assertEquals(activity.getResources().getInteger(R.integer.result_code_virtual_tag_start_installation), shadowOf(activity).getResultCode());
        // The server now lists the phone's tag as pending.
        assertEquals("pending", server.state().vtag(PHONE).status);
        // After this one registration the server's count for EMPRESA1 is 4.
        assertEquals(4, (int) server.state().companyCodes.get("EMPRESA1"));
    }

    @Test
    public void wrongSmsCodeShowsTheErrorAndRegistersNothing() throws Exception {
        CardCompanyQrScanActivity activity = scan("EMPRESA1");
        TestSupport.waitUntil(() -> current(activity) instanceof CardCompanyStep4SmsFragment);
        String code = server.lastMessage(PHONE, "legic-sms").code;
        ((EditText) activity.findViewById(R.id.et_code_legick)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btn_create_account_legick).performClick();

        Intent[] dialog = new Intent[1];
        TestSupport.waitUntil(() -> (dialog[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AlertDialogActivity.class.getName(), dialog[0].getComponent().getClassName());
        // The alert shows the app's own wrong-code string, not server text.
        assertEquals(activity.getString(R.string.error_wrong_code_message), dialog[0].getStringExtra("ExtraNameAlertDialogMessage"));
        // The tag status stays "undefined": nothing is registered.
        assertEquals("undefined", server.state().vtag(PHONE).status);
    }

    @Test
    public void companyWithoutLicencesEndsWithNoTagAvailable() throws Exception {
        CardCompanyQrScanActivity activity = scan("SINLICENCIAS");
        // For this company the screen finishes without an SMS step.
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals(activity.getResources().getInteger(R.integer.result_code_virtual_tag_no_available), shadowOf(activity).getResultCode());
    }

    private static Fragment current(Activity activity) {
        // The sheet in the fcv_scan container is the step currently shown.
        return ((CardCompanyQrScanActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fcv_scan);
    }
}
