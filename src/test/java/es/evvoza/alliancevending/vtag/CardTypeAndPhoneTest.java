package es.evvoza.alliancevending.vtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.legic.mobile.sdk.api.LegicMobileSdkManagerFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import es.evvoza.alliancevending.BaseActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.TestSupport;
import es.evvoza.alliancevending.ui.new_alliance_pay.CardTypeSelectionFragment;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code.CardCompanyQrScanActivity;
import replacement.ReplacementServer;

/** V1 and V2: choosing the virtual tag starts the SDK, the phone is validated by SMS, and the results of the company code screen. */
@RunWith(RobolectricTestRunner.class)
public class CardTypeAndPhoneTest {

    private ReplacementServer server;
    private Application application;
    private BaseActivity host;

    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        server.reset();
        application = RuntimeEnvironment.getApplication();
        TestSupport.freshState();
        TestSupport.loggedIn(application, "demo@correo.example").setClientPhone("+34600111222");
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new CardTypeSelectionFragment().show(host.getSupportFragmentManager(), "type");
        TestSupport.waitUntil(() -> view(R.id.rb_virtual) != null);
    }

    /** The view with that id in the sheets shown (the innermost, latest one). */
    private View view(int id) {
        View found = null;
        java.util.Deque<Fragment> fragments = new java.util.ArrayDeque<>(host.getSupportFragmentManager().getFragments());
        while (!fragments.isEmpty()) {
            Fragment fragment = fragments.poll();
            if (fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                found = fragment.getView().findViewById(id);
            }
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return found;
    }

    private void click(int id) {
        TestSupport.waitUntil(() -> view(id) != null);
        view(id).performClick();
        TestSupport.waitUntil(() -> true);
    }

    @Test
    public void virtualTagValidatesANewPhoneBySmsThenOpensTheCompanyCode() throws Exception {
        click(R.id.rb_virtual);
        click(R.id.btn_card_type_continue);
        assertTrue(LegicMobileSdkManagerFactory.getInstance(application).isStarted());

        click(R.id.btn_phone_validation_negative);
        TestSupport.waitUntil(() -> view(R.id.et_phone) != null);
        ((EditText) view(R.id.et_phone)).setText("600333444");
        click(R.id.btn_send_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> view(R.id.et_code) != null);
        ((EditText) view(R.id.et_code)).setText(server.lastMessage("+34600333444", "sms-code").code);
        click(R.id.btn_create_account);

        Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(CardCompanyQrScanActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("+34600333444", StateStorage.getInstance(application).getClientPhone());
        assertEquals("+34600333444", server.state().accountByEmail("demo@correo.example").phone);

        // The company code screen ends: "start installation" goes back to the main screen as a fragment result.
        Bundle[] result = new Bundle[1];
        host.getSupportFragmentManager().setFragmentResultListener(host.getString(R.string.result_key_virtual_tag), host, (key, bundle) -> result[0] = bundle);
        shadowOf(host).receiveResult(started[0], host.getResources().getInteger(R.integer.result_code_virtual_tag_start_installation), null);
        TestSupport.waitUntil(() -> result[0] != null);
        assertTrue(result[0].getBoolean(host.getString(R.string.navigate_to_virtual_tag_installation)));
    }

}
