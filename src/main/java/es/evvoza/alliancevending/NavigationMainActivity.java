/*
 * Runs the signed-in home screen: a bottom navigation bar bound to a NavController, a side drawer,
 * a recharge button and overlay panels, and it routes fragment callbacks to other activities and
 * bottom sheets. StateStorage is the shared state: the menu listener writes the last tab and
 * access time, onCreate reads them back to restore that tab, and exitApp clears session fields
 * before returning to SplashActivity. On creation it enqueues background Retrofit calls for the
 * app version, carousel, splash and login images and notifications, and their callbacks write
 * results back into StateStorage. In Alliance builds it also drives the mobile SDK manager and a
 * view model that reports virtual tag status, mapping each status to a handler that shows or hides
 * an installation banner and may open the tutorial. Recharge, history and card screens are gated
 * on the stored per-email verification flag and, in Alliance builds, on having at least one card.
 */
package es.evvoza.alliancevending;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.legic.mobile.sdk.api.exception.SdkException;
import com.legic.mobile.sdk.api.listener.BackendEventListener;
import com.legic.mobile.sdk.api.listener.NeonFileEventListener;
import com.legic.mobile.sdk.api.listener.SdkEventListener;
import com.legic.mobile.sdk.api.types.AddressingMode;
import com.legic.mobile.sdk.api.types.NeonFile;
import com.legic.mobile.sdk.api.types.NeonSubFile;
import com.legic.mobile.sdk.api.types.RfInterface;
import com.legic.mobile.sdk.api.types.RfInterfaceState;
import com.legic.mobile.sdk.api.types.SdkStatus;

import es.evvoza.alliancevending.bridge.BridgePaidOutFragment;
import es.evvoza.alliancevending.bridge.BridgeSearchActivity;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsCheckEmailVerifiedResponseVo;
import es.evvoza.alliancevending.comm_models.WsEnableNotificationsRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetImagesActivesRequestVo;
import es.evvoza.alliancevending.comm_models.WsGetImagesActivesResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetLastVersionsResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetNotificationsResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetTypeDevicesResponseVo;
import es.evvoza.alliancevending.comm_models.WsGetTypeImagesResponseVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendCheckAccountOffersRequestVo;
import es.evvoza.alliancevending.comm_models.WsUpdateTokenFirebaseRequestVo;
import es.evvoza.alliancevending.databinding.ActivityNavigationMainBinding;
import es.evvoza.alliancevending.databinding.HeaderViewBinding;
import es.evvoza.alliancevending.model.NavigationMainDirection;
import es.evvoza.alliancevending.ui.new_alliance_pay.CardAskDialogFragment;
import es.evvoza.alliancevending.ui.new_alliance_pay.CardAskDialogInterface;
import es.evvoza.alliancevending.ui.new_alliance_pay.PendingVerificationDialogFragment;
import es.evvoza.alliancevending.ui.new_alliance_pay.Recharge1SelectCardBottomSheetFragment;
import es.evvoza.alliancevending.ui.new_alliance_pay.Recharge2SelectAmountBottomSheetFragment;
import es.evvoza.alliancevending.ui.new_alliance_pay.RechargeDialogBottomSheetInterface;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation.InstallationCarouselActivity;
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation.VTagInstallationActivity;
import es.evvoza.alliancevending.viewmodels.VTagHomeActivationViewModel;
import es.evvoza.alliancevending.viewmodels.VTagStatusEnum;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class NavigationMainActivity extends BaseActivity implements
        NavigationMainBalanceFragment.OnFragmentBalanceInteractionListener,
        NavigationMainRechargeFragment.OnFragmentRechargeInteractionListener,
        NavigationMainContactsFragment.OnFragmentIncidentsInteractionListener,
        CardAskDialogInterface, SdkEventListener, BackendEventListener, NeonFileEventListener, RechargeDialogBottomSheetInterface {


    // Navigation
    private static final int REQUEST_CODE_RESPONSE_NAVIGATION_ACTIVITY = 112;
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which screen or
     * dialog returned; the values only need to differ from each other and from the other codes
     * declared below.
     */
    private static final int REQUEST_CODE_RESPONSE_RECHARGE_ACTIVITY = 113;
    /**
     * Extras read from a RESULT_OK recharge result: the navigation extra carries a bottom-menu
     * item id to select, while the recharged extra is checked only for presence and opens the
     * recharge-OK overlay.
     */
    public static final String EXTRA_NAME_RESULT_NAVIGATION = "extra_name_result_navigation";
    public static final String EXTRA_NAME_RECHARGED = "extra_name_recharged";

    /**
     * On RESULT_OK both the profile code and the session-expired code end in exitApp; the
     * session-expired code is public and is also passed to showDialogExpiredSession by the network
     * callbacks.
     */
    private static final int REQUEST_CODE_RESPONSE_PROFILE_ACTIVITY = 114;
    public static final int REQUEST_CODE_SESSION_EXPIRED = 115;

    /**
     * Both update-dialog codes lead to goToMarket followed by finish on RESULT_OK; the
     * required/recommended split only changes the dialog text and whether a negative button is
     * offered.
     */
    private static final int REQUEST_CODE_DIALOG_REQUIRED_UPDATE_APP = 116;
    private static final int REQUEST_CODE_DIALOG_RECOMMEND_UPDATE_APP = 117;

    private static final String TAG_ACTIVITY_CLICK_AND_COLLECT = "tag_bridge_activity";

    /**
     * Location tags persisted as the last visited screen; setLastNavigation compares them
     * case-insensitively, so renaming one makes an already saved value fall through to the balance
     * tab on the next restore.
     */
    static final String TAG_INSTALLATION_ACTIVITY = "tag_installation_activity";
    static final String TAG_FRAGMENT_RECHARGE = "tag_fragment_recharge";
    public static final String EXTRA_IS_PAY_OUT = "extra_is_pay_out";

    // View
    private ActivityNavigationMainBinding binding;
    /**
     * Drawer header, inflated without attaching to the NavigationView so that addHeaderView can
     * add it; setUserData writes the initial, name and email into it.
     */
    private HeaderViewBinding headerBinding;

    // Fragment
    static final String TAG_FRAGMENT_BALANCE = "tag_fragment_balance";
    /**
     * These values are what the bottom-menu listener writes via setLastFragmentMainActivity, one
     * per tab.
     */
    static final String TAG_FRAGMENT_TRANSACTIONS = "tag_fragment_transactions";
    static final String TAG_FRAGMENT_INCIDENTS = "tag_fragment_incidents";
    static final String TAG_FRAGMENT_PAUSE_NICE = "tag_fragment_pause_nice";
    private static final String TAG_FRAGMENT_MY_ALLIANCE_PAY = "tag_fragment_my_alliance_pay";
    private static final String TAG_FRAGMENT_MY_ARBITRADEPAY_PAY = "tag_fragment_my_arbitrade_pay";
    private static final String TAG_FRAGMENT_COFFEE = "tag_fragment_pause_coffee";

    /**
     * Set only when setNavController finds the NavHostFragment; the menu listener,
     * isNotSameFragment and onCharityCoffeeInteraction all dereference it.
     */
    private NavController navController;
    private StateStorage stateStorage;
    private VTagHomeActivationViewModel vTagViewModel;

    // Menu
    private BadgeDrawable menuBadge;

    private Long timeLastAccess;
    /**
     * Window in milliseconds used by setLastNavigation: a saved tab is restored only if the stored
     * access time is later than the current time minus this value.
     */
    private long TIME_TO_GO_MAIN = 0;
    private String lastFragmentMain;
    private boolean isRecharge = false;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity;
     * resetHandler removes only messages whose what field is 0.
     */
    private Handler handler = new Handler();

    /**
     * Kept across calls so showCardAskDialog can test isAdded instead of adding a second copy;
     * goToIncidents dismisses it when it is visible.
     */
    private CardAskDialogFragment bottomSheet;


    /**
     * Shared by the card list, transactions, notifications, news, FAQ and info screens; its
     * callback treats result code 1 as a logout and the add-physical-card result code as a request
     * to reopen the card-ask sheet.
     */
    private ActivityResultLauncher<Intent> launcher;

    private ActivityResultLauncher<Intent> vTagInstallationLauncher;

    private ActivityResultLauncher<Intent> updateProfileLauncher;

    /**
     * Built by observeSDKInstallation and attached in onResume to the LiveData from
     * requestVTagStatusCall; in non-Alliance builds vTagViewModel stays null, so the attach step
     * is skipped.
     */
    private Observer observerVTag;

    /**
     * Bottom sheets are created lazily and reused; each show is guarded by isAdded because showing
     * a DialogFragment that is already added throws.
     */
    private PendingVerificationDialogFragment pendingVerificationBottomSheet;
    private Recharge1SelectCardBottomSheetFragment recharge1SelectCardBottomSheetFragment;
    private Recharge2SelectAmountBottomSheetFragment recharge2SelectAmountBottomSheetFragment;

    /**
     * Order matters here: launchers must be registered before setLastNavigation can launch the
     * installation screen, the header must exist before setUserData writes to it, and the bottom
     * menu listener must be installed before setLastNavigation selects a tab through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNavigationMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The instance kept in this field is the one most methods use; several network callbacks
        // fetch StateStorage again through getInstance with the application context.
        stateStorage = StateStorage.getInstance(this);

        setSupportActionBar(binding.contentMain.idToolbarNavigationMain);
        // On API 35 and later the activity is drawn edge to edge, so the main layout, the recharge
        // button and the view behind it are offset by the system bar heights computed below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.contentMain.getRoot().setFitsSystemWindows(true);

            int statusBarHeight = 0;
            // getIdentifier returns 0 when the framework has no dimen with that name, in which
            // case the height stays 0 and the margins below fall back to their fixed parts.
            int resourceIdStatusBar = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceIdStatusBar > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceIdStatusBar);
            }
            int navigationBarHeight = 0;
            int resourceIdNavigationBar = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceIdNavigationBar > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceIdNavigationBar);
            }

            View constraintLayout = binding.contentMain.idClNavigationMain;

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) constraintLayout.getLayoutParams();
            // Half the navigation bar height, in pixels: for a 96 px bar the layout gets a 48 px
            // bottom margin.
            layoutParams.bottomMargin = navigationBarHeight/2;

            // A negative top margin equal to the status bar height pulls the layout up under the
            // status bar, e.g. -63 px for a 63 px bar.
            layoutParams.topMargin = -statusBarHeight;
            constraintLayout.setLayoutParams(layoutParams);

            FloatingActionButton fabButton = binding.contentMain.fabRecharge;
            ViewGroup.MarginLayoutParams fabLayoutParams = (ViewGroup.MarginLayoutParams) fabButton.getLayoutParams();
            // Same half-bar offset plus a fixed 120 px; with a 96 px bar the button sits 168 px
            // above the bottom, while the view behind it below gets 48 + 105 = 153 px.
            fabLayoutParams.bottomMargin = navigationBarHeight/2 + 120;
            fabButton.setLayoutParams(fabLayoutParams);

            View viewFabID = binding.contentMain.idViewNavigationMainButtonMain;
            ViewGroup.MarginLayoutParams viewFabLayoutParams = (ViewGroup.MarginLayoutParams) viewFabID.getLayoutParams();
            viewFabLayoutParams.bottomMargin = navigationBarHeight/2 + 105;
            viewFabID.setLayoutParams(viewFabLayoutParams);
        }

        // registerForActivityResult must run before the activity reaches STARTED, which is why the
        // launchers are registered here in onCreate and not lazily.
        initializeLauncher();

        headerBinding = HeaderViewBinding.inflate(getLayoutInflater(), binding.navigationView, false);
        binding.navigationView.addHeaderView(headerBinding.getRoot());

        // Only whether a Firebase token is stored is logged, never its value.
        Log.i("TOKEN FIREBASE=", "TOKEN FIREBASE=" + (stateStorage.getTokenFirebase() != null ? "set" : "null"));

        // setNavController runs inside configureNavigationBottomMenu, so the navController is
        // ready before the drawer is wired and before any tab is selected.
        configureNavigationBottomMenu();
        configureNavigationDrawer();

        // Selecting the restored tab goes through setSelectedItemId, so it passes the same
        // verification and save logic as a user tap on the bottom menu.
        setLastNavigation();
        setUserData();
        listenFragmentResults();

        // Routes taps on links inside the recharge-OK message to in-app web screens instead of the
        // default URL handling.
        binding.contentMain.idTextViewMainDialogRechargeOkMessage.setMovementMethod(new CustomLinkMovementMethod());
        setClicks();

        // Background requests; their callbacks store results in StateStorage and only the
        // notification request touches the UI, through the toolbar badge.
        sendCheckLastVersionApiWs();
        getImagesCarouselWs();
        getImagesSplashWs();
        getImagesLoginWs();
        getNotificationsWs();

        // The SDK and virtual tag flow exist only in Alliance builds; elsewhere vTagViewModel and
        // observerVTag stay null.
        if(BuildConfig.isAlliance){
            vTagViewModel = new ViewModelProvider(this).get(VTagHomeActivationViewModel.class);
            vTagViewModel.initStorage(this);

            // mManager may already be set, for example after a previous onResume; it is fetched
            // from the application object only when missing.
            if (mManager == null) {
                mManager = mSdkQuickstartApp.getSdkManager();
            }
            // The observer must be built before onResume attaches it to the status LiveData;
            // building it here does not subscribe it yet.
            observeSDKInstallation();
            mManager.synchronizeWithBackend();

            startMobileSdkManager();

            // Starts the SDK interfaces only for users who have a virtual tag card or are waiting
            // for one; see checkPermissionsAndStartSdkInterface.
            checkPermissionsAndStartSdkInterface();
        }

    }

    /*
     * Arranca el SDK y activa sus interfaces si el usuario tiene un Virtual Tag o está esperando uno.
     * */
    private void checkPermissionsAndStartSdkInterface() {

        // Null cards and cards without a type are skipped; a match is a type equal to "Virtual
        // Tag" ignoring case, so "virtual tag" also counts.
        Boolean hasVirtualCard = stateStorage.getClientCardList().stream().anyMatch(e-> e != null && e.getType() != null && e.getType().equalsIgnoreCase("Virtual Tag"));
        Boolean isWaitingForVtag = stateStorage.getIsWaitingForVtag();

        // Either condition is enough: a user still waiting for installation gets the interfaces
        // started even before the card appears in the stored list.
        if (hasVirtualCard || isWaitingForVtag) {
            handleStartOfMobileSdkManager();
            activateInterfaces();
        }
    }

    /**
     * Public entry point that opens the card-ask sheet without the recharge flag, so closing it
     * later does not resume a recharge.
     */
    public void startAddCardAsk(){
        showCardAskDialog(false);
    }

    private void initializeLauncher() {
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Result code 1 triggers logout; the check below is still evaluated afterwards
                    // because it is a separate if, not an else.
                    if(result.getResultCode() == 1) {
                        exitApp();
                    }
                    // The add-physical-card result code is read from an integer resource, so the
                    // returning screen and this check must agree on that resource.
                    if (result.getResultCode() == getResources().getInteger(R.integer.result_code_add_physical_alliance_pay)){
                        showCardAskDialog(false);
                    }
                }
        );

        vTagInstallationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Both flags are reset on every return from installation, so a later ACTIVE
                    // status can show the tutorial again and a later error can show the snackbar
                    // again.
                    stateStorage.setCardTutorialShown(false);
                    stateStorage.setWasDeployErrorShown(false);
                    Log.w("Resultado", "código de resultado: " + getResources().getInteger(R.integer.result_code_virtual_tag_installation_done) + "el que recibo " + result.getResultCode());
                    // On the done result the waiting flag is cleared before the SDK check, then
                    // the tutorial carousel opens and the progress banner is hidden.
                    if(result.getResultCode() == getResources().getInteger(R.integer.result_code_virtual_tag_installation_done)){
                        Log.w("Resultado", "Debería mostrarse el carrousel");
                        stateStorage.setIsWaitingForVtag(false);
                        checkPermissionsAndStartSdkInterface();
                        goToVTagInstallationAndTutorial();
                        showVTagInstallationInProgress(false);
                    } else {
                        // Any other result, including a cancel, marks the user as waiting; the SDK
                        // is still started because the waiting flag alone satisfies
                        // checkPermissionsAndStartSdkInterface.
                        stateStorage.setIsWaitingForVtag(true);
                        checkPermissionsAndStartSdkInterface();
                        showVTagInstallationInProgress(true);
                    }
                    // Flags set through the setters above are persisted only by this saveState
                    // call.
                    stateStorage.saveState(this);
                }
        );

        updateProfileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Result code 1 means logout as in the shared launcher; RESULT_OK refreshes
                    // the initial, name and email shown in the toolbar and drawer header.
                    if(result.getResultCode() == 1) {
                        exitApp();
                        // Funcionalidad cuando se actualiza el perfil correctamente
                    } else if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
                        setUserData();
                    }
                }
        );
    }

    /**
     * Shows or hides the installation-in-progress banner; when shown, the text inside it gets
     * repeating fade animations.
     */
    private void showVTagInstallationInProgress(boolean show) {
        if (show) {
            AlphaAnimation fadeStart = new AlphaAnimation(0f, 1f);
            fadeStart.setRepeatCount(Animation.INFINITE);
            AlphaAnimation fadeEnd = new AlphaAnimation(1f, 0f);
            fadeEnd.setRepeatCount(Animation.INFINITE);

            binding.contentMain.tvVtagInstallationInProgress.startAnimation(fadeStart);
            binding.contentMain.tvVtagInstallationInProgress.startAnimation(fadeEnd);

            fadeStart.setDuration(500);
            fadeEnd.setDuration(1200);

            fadeEnd.setStartOffset(fadeStart.getStartOffset() + 2400);

            // Visibility is what callers rely on: onResume and the deploy handlers call this with
            // true or false to match the stored waiting flag.
            binding.contentMain.llVtagInstallationInProgress.setVisibility(View.VISIBLE);
        } else {
            binding.contentMain.llVtagInstallationInProgress.setVisibility(View.GONE);
        }
    }


    // Permissions
    @Override
    public void onUserPermissionResultBluetoothConnect(boolean result) {
        // Each Bluetooth permission callback asks to turn Bluetooth on whatever the result was;
        // showActivateBluetoothDialog itself returns early when BLUETOOTH_CONNECT is not granted.
        super.onUserPermissionResultBluetoothConnect(result);

        showActivateBluetoothDialog();
    }

    /**
     * Nothing happens on devices without NFC, where getDefaultAdapter returns null, or when NFC is
     * already on; otherwise a dialog offers the system NFC settings.
     */
    private void checkIfNFCIsActivated(){
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            String title = getString(R.string.home_virtual_tag_enable_nfc_title);
            String message = getString(R.string.home_virtual_tag_enable_nfc_message);
            String positiveText = getString(R.string.home_virtual_tag_enable_nfc_positive_button);
            String negativeText = getString(R.string.home_virtual_tag_enable_nfc_negative_button);

            new MaterialAlertDialogBuilder(this)
                    .setBackground(getDrawable(R.drawable.bg_alert_dialog_bg))
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positiveText, (dialog, which) -> {
                        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                    })
                    .setNegativeButton(negativeText, null)
                    .show();
        }
    }

    private void showActivateBluetoothDialog() {
        final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        // ACTION_REQUEST_ENABLE needs BLUETOOTH_CONNECT on Android 12 and later, so without that
        // permission the request is skipped silently.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startActivity(enableBtIntent);
    }

    @Override
    public void onUserPermissionResultBluetoothAdvertise(boolean result) {
        super.onUserPermissionResultBluetoothAdvertise(result);
        showActivateBluetoothDialog();
    }

    @Override
    public void onUserPermissionResultBluetoothScan(boolean result) {
        super.onUserPermissionResultBluetoothScan(result);
        showActivateBluetoothDialog();
    }

    /**
     * Builds the status observer: each emitted VTagStatusEnum clears pending handler messages and
     * is routed to one of three deploy handlers; null emissions are ignored.
     */
    private void observeSDKInstallation() {
        // Lambdas can only capture effectively final locals, so the last logged status lives in an
        // AtomicReference; it starts empty and only a status string that differs ignoring case is
        // logged again.
        AtomicReference<String> oldStatus = new AtomicReference<>("");
        observerVTag = (Observer<VTagStatusEnum>) vtse -> {
            resetHandler();
            if (vtse != null) {
                if (!oldStatus.get().equalsIgnoreCase(vtse.getStatus())) {
                    oldStatus.set(vtse.getStatus());
                    log("NavigationMainAct. statusVtag = " + vtse);
                }
                // Mapping: DEPLOY_ERROR and ERROR show the error, PENDING, UNDEFINED and NOT_EXIST
                // go to the polling handler, ACTIVE and RECEIVED finish the installation; any
                // other value does nothing.
                if (vtse.equals(VTagStatusEnum.DEPLOY_ERROR) || vtse.equals(VTagStatusEnum.ERROR)) {
                    handleDeployError();
                } else if (vtse.equals(VTagStatusEnum.PENDING) || vtse.equals(VTagStatusEnum.UNDEFINED) || vtse.equals(VTagStatusEnum.NOT_EXIST)) {
                    handleDeployUndefinedNotExist(vtse, this);
                } else if (vtse.equals(VTagStatusEnum.ACTIVE)  || vtse.equals(VTagStatusEnum.RECEIVED)) {
                    handleDeployActive();
                }
            }
        };
    }

    /**
     * Removes only messages with what equal to 0 from the activity handler; called on pause and on
     * every status emission.
     */
    private void resetHandler() {
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    /**
     * Listens for virtual tag results from child fragments while the activity is at least STARTED;
     * the bundle holds boolean flags keyed by string resources.
     */
    private void listenFragmentResults(){
        String resultKey = getString(R.string.result_key_virtual_tag);
        getSupportFragmentManager().setFragmentResultListener(resultKey, this, (fragmentKey, bundle) -> {
            String navigateToContactNoLicenseKey = getString(R.string.navigate_to_virtual_tag_send_incidence_no_license);
            String navigateToInstallationKey = getString(R.string.navigate_to_virtual_tag_installation);

            if (bundle != null) {
                // The contact flag wins when both flags are true; it switches the bottom menu to
                // the contact tab through the normal listener.
                if (bundle.containsKey(navigateToContactNoLicenseKey) && bundle.getBoolean(navigateToContactNoLicenseKey)) {
                    binding.contentMain.idViewNavigationMainBottom.setSelectedItemId(R.id.contact_fragment);
                } else if (bundle.containsKey(navigateToInstallationKey) && bundle.getBoolean(navigateToInstallationKey)) {
                    goToInstallation();
                }
            }
        });
    }

    /**
     * Toolbar and drawer buttons both open the drawer; the two overlay panels are plain views
     * hidden by their own buttons, and the more-info link opens a web screen before hiding its
     * panel.
     */
    private void setClicks(){
        binding.contentMain.idButtonProfileNavigationMain.setOnClickListener(v -> openDrawer());
        binding.contentMain.idImageViewNavigationMainMenu.setOnClickListener(v -> openDrawer());
        binding.contentMain.idButtonMainDialogRechargeOk.setOnClickListener(v -> binding.contentMain.idViewMainDialogRechargeOk.setVisibility(View.GONE));
        binding.contentMain.idTextViewMainDialogRechargeOkMoreInfo.setOnClickListener(v -> {
            onMoreInfoFragmentBalanceInteraction(getString(R.string.faq_title_more_info), getString(R.string.app_more_info));
            binding.contentMain.idViewMainDialogRechargeOk.setVisibility(View.GONE);
        });
        binding.contentMain.idButtonMainDialogSentOk.setOnClickListener(v -> binding.contentMain.idViewMainDialogSentOk.setVisibility(View.GONE));
        // The pending-verification strip opens the verification sheet, which also re-checks the
        // email status.
        binding.contentMain.llAccountPendingVerification.setOnClickListener(v -> showPendingVerificationDialog());
    }

    /**
     * Restores the last tab saved by the bottom-menu listener when the stored access time falls
     * within TIME_TO_GO_MAIN; an unknown or null tag, or an expired time, selects the balance tab.
     */
    private void setLastNavigation(){
        timeLastAccess = stateStorage.getTimeLastAccess();
        if(timeLastAccess > System.currentTimeMillis() - TIME_TO_GO_MAIN){
            lastFragmentMain = stateStorage.getLastFragmentMainActivity();
            if(lastFragmentMain != null) {
                if (lastFragmentMain.equalsIgnoreCase(TAG_FRAGMENT_BALANCE)) {
                    onNavigationMenuItemSelected(R.id.balance_fragment);
                } else if (lastFragmentMain.equalsIgnoreCase(TAG_INSTALLATION_ACTIVITY)) {
                    // The installation tag opens the installation activity through its launcher
                    // instead of selecting a tab, so no bottom-menu item changes here.
                    goToInstallation();
                } else if (lastFragmentMain.equalsIgnoreCase(TAG_FRAGMENT_RECHARGE)) {
                    // The recharge tab is not restored
                } else if (lastFragmentMain.equalsIgnoreCase(TAG_FRAGMENT_INCIDENTS)) {
                    onNavigationMenuItemSelected(R.id.contact_fragment);
                } else if (lastFragmentMain.equalsIgnoreCase(TAG_FRAGMENT_PAUSE_NICE)) {
                    onNavigationMenuItemSelected(R.id.pause_fragment);
                } else if (lastFragmentMain.equalsIgnoreCase(TAG_FRAGMENT_TRANSACTIONS)) {
                    onNavigationMenuItemSelected(R.id.transactions_fragment);
                } else if (lastFragmentMain.equalsIgnoreCase(TAG_FRAGMENT_MY_ARBITRADEPAY_PAY)) {
                    onNavigationMenuItemSelected(R.id.arbitradepay_fragment);
                } else if (lastFragmentMain.equalsIgnoreCase(TAG_FRAGMENT_COFFEE)) {
                    onNavigationMenuItemSelected(R.id.coffee_fragment);
                } else {
                    // Any stored tag not matched above, including the Alliance Pay tag, falls back
                    // to the balance tab.
                    onNavigationMenuItemSelected(R.id.balance_fragment);
                }
            }else{
                onNavigationMenuItemSelected(R.id.balance_fragment);
            }
        }else{
            onNavigationMenuItemSelected(R.id.balance_fragment);
        }


        // These listeners replace the ones setClicks installs, since a view keeps only its latest
        // click listener.
        binding.contentMain.idButtonProfileNavigationMain.setOnClickListener(v -> openDrawer());
        binding.contentMain.idImageViewNavigationMainMenu.setOnClickListener(v -> openDrawer());

        setUserData();

        binding.contentMain.idTextViewMainDialogRechargeOkMessage.setMovementMethod(new CustomLinkMovementMethod());
        binding.contentMain.idButtonMainDialogRechargeOk.setOnClickListener(v -> binding.contentMain.idViewMainDialogRechargeOk.setVisibility(View.GONE));
        binding.contentMain.idTextViewMainDialogRechargeOkMoreInfo.setOnClickListener(v -> {
            onMoreInfoFragmentBalanceInteraction(getString(R.string.faq_title_more_info), getString(R.string.app_more_info));
            binding.contentMain.idViewMainDialogRechargeOk.setVisibility(View.GONE);
        });
        binding.contentMain.idButtonMainDialogSentOk.setOnClickListener(v -> binding.contentMain.idViewMainDialogSentOk.setVisibility(View.GONE));

        sendCheckLastVersionApiWs();
        getImagesCarouselWs();
        getImagesSplashWs();
        getImagesLoginWs();
        getNotificationsWs();
    }

    /**
     * The back key first closes an open drawer; with the drawer closed it finishes the activity
     * instead of popping the navigation back stack.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    /**
     * Runs on every return to the screen: pay-out dialog, notification badge, area check, email
     * verification and, in Alliance builds, SDK listeners and virtual tag status.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (getIntent().getBooleanExtra(EXTRA_IS_PAY_OUT, false)) {
            showPayOutDialog();

            // The flag is cleared on the intent so later resumes of the same intent don't show the
            // pay-out dialog again.
            getIntent().putExtra(EXTRA_IS_PAY_OUT, false);
        }

        StateStorage stateStorage = StateStorage.getInstance(this);
        // The badge reflects the unread count stored by the last getNotificationsWs call, so it
        // can show before a fresh request answers.
        if(stateStorage.hasNotificationsNoRead()) {
            showNotifications(stateStorage.getNotificationsNoRead());
        }else{
            hideNotifications();
        }

        // Records the Home event on every resume, whichever tab is actually shown.
        recordFragmentEvent(R.id.balance_fragment);

        // An Alliance session without a stored area (null or -1) is logged out here, before any
        // other Alliance step in this method runs its work.
        checkArea();

        // The verification request is skipped once the stored flag for the current email is true.
        if (BuildConfig.isAlliance && !stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())) {
            checkEmailVerifiedWS();
        }

        if (BuildConfig.isAlliance) {
            // SDK listeners are re-registered on each resume so events reach this activity after
            // returning from other screens.
            mSdkQuickstartApp.setSdkEventListener(this);
            mSdkQuickstartApp.setBackendEventListener(this);
            mSdkQuickstartApp.setNeonFileEventListener(this);
            if (mManager == null) {
                mManager = mSdkQuickstartApp.getSdkManager();
                // Only when the manager had to be fetched here is the SDK start check repeated; if
                // onCreate already set it, the check is not run again.
                checkPermissionsAndStartSdkInterface();
            }
            checkIfHasCards();

            if (vTagViewModel != null) {
                // Attaching with observe(this, ...) ties delivery to this activity's lifecycle;
                // the status call is issued on every resume.
                vTagViewModel.requestVTagStatusCall(this).observe(this, observerVTag);

                // The banner follows the persisted waiting flag, so it survives process restarts
                // between installation steps.
                if (stateStorage.getIsWaitingForVtag()) {
                    showVTagInstallationInProgress(true);
                } else {
                    showVTagInstallationInProgress(false);
                }
            }
        }
    }

    /**
     * Handles results from screens started with startActivityForResult; the ActivityResultLauncher
     * flows are handled in their own callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_RESPONSE_RECHARGE_ACTIVITY) {
                if (data != null) {
                    if (data.hasExtra(EXTRA_NAME_RESULT_NAVIGATION)) {
                        // -1 is only the fallback when the extra is missing, which the hasExtra
                        // check above already excludes.
                        int itemMenu = data.getIntExtra(EXTRA_NAME_RESULT_NAVIGATION, -1);
                        onNavigationMenuItemSelected(itemMenu);
                    } else if (data.hasExtra(EXTRA_NAME_RECHARGED)) {
                        showDialogRechargeOK();
                    }
                }
            } else if (requestCode == REQUEST_CODE_RESPONSE_PROFILE_ACTIVITY) {
                // A RESULT_OK from the profile request code logs the user out.
                exitApp();
            } else if (requestCode == REQUEST_CODE_DIALOG_REQUIRED_UPDATE_APP) {
                // Both update dialogs send the user to the store and close this screen after a
                // positive answer.
                goToMarket();
                finish();
            } else if (requestCode == REQUEST_CODE_DIALOG_RECOMMEND_UPDATE_APP) {
                goToMarket();
                finish();
            } else if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
                exitApp();
            } else if (requestCode == REQUEST_CODE_RESPONSE_NAVIGATION_ACTIVITY) {
                showDialogMsgSent();
            }
        } else if (resultCode == 1) {
            // Result code 1 from any request code logs out, mirroring the launcher callbacks.
            exitApp();
        }
    }


    /**
     * Guarded so repeated taps don't restart the drawer animation.
     */
    private void openDrawer() {
        if (!binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.openDrawer(GravityCompat.START);
        }
    }

    private void closeDrawer() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_navigation_appbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The toolbar notification action opens the notifications screen through the shared
        // launcher; other items go to the superclass.
        if (item.getItemId() == R.id.action_notification) {
            goToNotifications();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Selecting an item programmatically runs the same listener as a tap, including its
     * verification gates and navigation.
     */
    private void onNavigationMenuItemSelected(int itemMenu) {
        binding.contentMain.idViewNavigationMainBottom.setSelectedItemId(itemMenu);
    }


    /**
     * Nothing is written when the stored name is null or empty; otherwise both profile buttons
     * show the first character in upper case, e.g. "example" gives "E".
     */
    private void setUserData() {
        if (stateStorage.getClientName() != null && !stateStorage.getClientName().isEmpty()) {
            binding.contentMain.idButtonProfileNavigationMain.setText(stateStorage.getClientName().substring(0, 1).toUpperCase());

            headerBinding.idButtonProfileNavigationMain.setText(stateStorage.getClientName().substring(0, 1).toUpperCase());
            headerBinding.txvName.setText(stateStorage.getClientName());
            headerBinding.txvEmail.setText(stateStorage.getClientEmail());
        }
    }

    /**
     * Runs on the UI thread and only queries isStarted on the manager; an SdkException from that
     * call is logged.
     */
    @Override
    protected void updateInterfaceStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mManager != null) {
                        mManager.isStarted();
                    }
                } catch (SdkException e) {
                    Log.e("NavigationMain", String.valueOf(e.getLocalizedMessage()), e);
                }
            }
        });
    }

    /**
     * All three RF interface events funnel into updateInterfaceStatus, whichever file or interface
     * they concern.
     */
    @Override
    public void rfInterfaceActivatedEvent(long neonFileId, final AddressingMode addressingMode, final RfInterface rfInterface) {
        updateInterfaceStatus();
    }

    @Override
    public void rfInterfaceDeactivatedEvent(long neonFileId, final AddressingMode addressingMode, final RfInterface rfInterface) {
        updateInterfaceStatus();
    }

    @Override
    public void rfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState rfInterfaceState) {
        updateInterfaceStatus();
    }


    /**
     * Backend registration events are only logged, together with the SDK status.
     */
    @Override
    public void backendRegistrationInitializedEvent(SdkStatus sdkStatus) {
        log("DATOS SDK - backendRegistrationInitializedEvent STATUS: " + sdkStatus);
    }

    @Override
    public void backendRegistrationFinishedEvent(SdkStatus sdkStatus) {
        // The log line includes the stored client phone next to the SDK status.
        log("DATOS SDK - backendRegistrationFinishedEvent STATUS: " + sdkStatus +" , teléfono " + stateStorage.getClientPhone());
    }

    @Override
    public void backendUnregisteredEvent(SdkStatus sdkStatus) {
        if (sdkStatus.isSuccess()) {
        } else {

        }
    }

    /**
     * Each backend change rebuilds observerVTag and asks the manager to synchronize; the new
     * observer is attached to the status LiveData on the next onResume.
     */
    @Override
    public void backendNeonFileChangedEvent(NeonFile neonFile) {
        observeSDKInstallation();
        mManager.synchronizeWithBackend();
    }

    @Override
    public void backendRequestAddNeonFileDoneEvent(SdkStatus sdkStatus) {
        observeSDKInstallation();
        mManager.synchronizeWithBackend();
    }

    @Override
    public void backendRequestRemoveNeonFileDoneEvent(SdkStatus sdkStatus) {
        observeSDKInstallation();
        mManager.synchronizeWithBackend();
    }

    @Override
    public void backendSynchronizeStartEvent() {
    }

    @Override
    public void backendSynchronizeDoneEvent(SdkStatus sdkStatus) {
    }

    @Override
    public void readerReadNeonFileEvent(NeonFile neonFile, RfInterface rfInterface) {

    }

    @Override
    public void readerReadNeonSubFileEvent(NeonSubFile neonSubFile, NeonFile neonFile, RfInterface rfInterface) {

    }

    @Override
    public void readerWriteNeonFileEvent(NeonFile neonFile, RfInterface rfInterface) {

    }

    @Override
    public void readerWriteNeonSubFileEvent(NeonSubFile neonSubFile, NeonFile neonFile, RfInterface rfInterface) {

    }

    /**
     * Maps each bottom-menu destination to an analytics event name; ids not listed record nothing.
     */
    private void recordFragmentEvent(int destinationId) {
        if (destinationId == R.id.balance_fragment) {
            recordEvent("Home");
        } else if (destinationId == R.id.recharge_fragment) {
            recordEvent("Buy");
        } else if (destinationId == R.id.contact_fragment) {
            recordEvent("Contact");
        } else if (destinationId == R.id.transactions_fragment) {
            recordEvent("History");
        } else if (destinationId == R.id.arbitradepay_fragment) {
            recordEvent("MyAlliancePay");
        } else if (destinationId == R.id.pause_fragment) {
            recordEvent("FeedNews");
        } else if (destinationId == R.id.coffee_fragment) {
            recordEvent("Coffee");
        }
    }


    /**
     * In Alliance builds a missing area, null or the -1 that exitApp stores, forces logout; other
     * builds skip the check.
     */
    private void checkArea() {
        if (BuildConfig.isAlliance) {
            if (stateStorage.getClientIdArea() == null || stateStorage.getClientIdArea() == -1) {
                exitApp();
            }
        }
    }

    /**
     * Opens a non-cancelable confirmation dialog with positive and negative buttons; only
     * RESULT_OK from it reaches exitApp through exitLauncher.
     */
    private void showMsgExit() {
        exitLauncher.launch(new Intent(getApplicationContext(), AlertDialogActivity.class)
                .putExtra("ExtraNameAlertDialogTitle", getString(R.string.profile_dialog_error_title))
                .putExtra("ExtraNameAlertDialogMessage", getString(R.string.profile_dialog_error_message))
                .putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.profile_dialog_error_button_ok))
                .putExtra("ExtraNameAlertDialogButtonNeg", getString(R.string.profile_dialog_error_button_cancel))
                .putExtra("ExtraNameAlertDialogIsCancelable", false)
        );

        // The drawer is closed right after launching, since the footer that triggers this lives in
        // the drawer.
        closeDrawer();
    }

    // Logs out when the exit dialog is confirmed
    private final ActivityResultLauncher<Intent> exitLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancel or the negative button returns another code and keeps the session.
        if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
            exitApp();
        }
    });

    /**
     * Logs out: clears the Firebase token on the server, wipes session fields, saves, and restarts
     * at SplashActivity.
     */
    private void exitApp() {
        // Must run before the JWT is cleared below, because updaterTokenFirebaseWs reads the JWT
        // and returns without a request when it is null; the literal string "null" is what gets
        // sent.
        updaterTokenFirebaseWs("null");

        // Clear the session data in local storage
        stateStorage.setClientJWT(null);
        // Fields not listed here, such as the client name, email and card list, are left in
        // storage.
        stateStorage.setClientPhone(null);
        stateStorage.setClientLastName(null);
        // -1 is the same sentinel checkArea treats as having no area.
        stateStorage.setClientIdArea(-1);
        stateStorage.setNotificationEnabled(false);
        stateStorage.setTokenFirebase(null);
        stateStorage.setCardDialogShown(false);

        stateStorage.saveState(this);

        // SplashActivity is started before finish so the task keeps an activity on screen.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    /**
     * Wires the recharge button and the bottom menu; setNavController must run first because the
     * listener below calls navController.
     */
    private void configureNavigationBottomMenu() {
        setNavController();
        // Gate order: an unverified email shows the verification sheet, then an Alliance user with
        // no cards gets the card-ask sheet with the recharge flag, else the recharge sheets open.
        binding.contentMain.fabRecharge.setOnClickListener(view -> {
            if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())) {
                showPendingVerificationDialog();
            } else if (BuildConfig.isAlliance && (stateStorage.getClientCardList() == null || stateStorage.getClientCardList().size() == 0)) {
                showCardAskDialog(true);
            } else {
                goToRecharge(null);
            }
        });
        // Andorra builds resize the fourth menu icon; the click-and-collect item is handled in the
        // listener below.
        if (BuildConfig.isAndorra) {
            setClickAndCollectIcon();
        }
        // This listener takes over item selection from NavigationUI, so each branch navigates
        // explicitly at the end; returning false leaves the current item selected.
        binding.contentMain.idViewNavigationMainBottom.setOnItemSelectedListener(menuItem -> {
            final int itemId = menuItem.getItemId();
            // isNotSameFragment in every tab branch sends a reselection of the current tab to the
            // final else, which returns false without navigating or saving.
            if (itemId == R.id.balance_fragment && isNotSameFragment(itemId)) {
                // The balance tab shows the pending-verification strip for an unverified email;
                // every other tab branch hides it.
                if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())) {
                    binding.contentMain.llAccountPendingVerification.setVisibility(View.VISIBLE);
                }
                stateStorage.setLastFragmentMainActivity(TAG_FRAGMENT_BALANCE);
            } else if (itemId == R.id.recharge_fragment && isNotSameFragment(itemId)) {
                binding.contentMain.llAccountPendingVerification.setVisibility(View.GONE);
                stateStorage.setLastFragmentMainActivity(TAG_FRAGMENT_RECHARGE);
            } else if (itemId == R.id.contact_fragment && isNotSameFragment(itemId)) {
                binding.contentMain.llAccountPendingVerification.setVisibility(View.GONE);
                stateStorage.setLastFragmentMainActivity(TAG_FRAGMENT_INCIDENTS);
            } else if (itemId == R.id.pause_fragment && isNotSameFragment(itemId)) {
                binding.contentMain.llAccountPendingVerification.setVisibility(View.GONE);
                stateStorage.setLastFragmentMainActivity(TAG_FRAGMENT_PAUSE_NICE);
            } else if (itemId == R.id.transactions_fragment && isNotSameFragment(itemId)) {
                // History and the Alliance Pay tab are blocked for unverified emails: the sheet
                // opens and false keeps the old tab selected.
                if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())) {
                    showPendingVerificationDialog();
                    return false;
                }
                binding.contentMain.llAccountPendingVerification.setVisibility(View.GONE);
                stateStorage.setLastFragmentMainActivity(TAG_FRAGMENT_TRANSACTIONS);
            } else if (itemId == R.id.arbitradepay_fragment && isNotSameFragment(itemId)) {
                if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())) {
                    showPendingVerificationDialog();
                    return false;
                }
                binding.contentMain.llAccountPendingVerification.setVisibility(View.GONE);
                stateStorage.setLastFragmentMainActivity(TAG_FRAGMENT_MY_ARBITRADEPAY_PAY);
            } else if (itemId == R.id.coffee_fragment && isNotSameFragment(itemId)) {
                binding.contentMain.llAccountPendingVerification.setVisibility(View.GONE);
                stateStorage.setLastFragmentMainActivity(TAG_FRAGMENT_COFFEE);
            } else if (BuildConfig.isAndorra && itemId == R.id.bridgeSearchActivity) {
                navigateToClickAndCollect();
                return false;
            } else {
                return false;
            }

            // Only the branches above that fall through reach this point, so analytics, access
            // time and navigation happen once per real tab change.
            recordFragmentEvent(itemId);

            // The access time saved here is what setLastNavigation compares against
            // TIME_TO_GO_MAIN on the next launch.
            stateStorage.setTimeLastAccess(System.currentTimeMillis());
            stateStorage.saveState(this);

            // In Izaga builds the Alliance Pay tab does not navigate; getCardsIzaga fetches cards
            // and opens the card list activity instead.
            if (BuildConfig.isIzaga) {
                if (itemId == R.id.arbitradepay_fragment) {
                    Log.d("Id Menu", "Item: " + menuItem);
                    getCardsIzaga(itemId);
                } else {
                    navController.navigate(itemId);
                }
            } else {
                navController.navigate(itemId);
            }
            return true;
        });
    }

    /**
     * Only the item at index 3 is resized to 32 by 29 dp; at density 2.0 that is 64 by 58 px, and
     * it is then shifted up 6 px.
     */
    private void setClickAndCollectIcon() {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.contentMain.idViewNavigationMainBottom.getChildAt(0);
        // Relies on the first child of the bottom navigation view being its menu view and on the
        // fourth item existing.
        for (int i = 0; i < menuView.getChildCount(); i++) {
            if (i == 3) {
                final View icon = menuView.getChildAt(i).findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
                final ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
                final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, displayMetrics);
                layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29, displayMetrics);
                icon.setLayoutParams(layoutParams);
                icon.setY(-6);
            }
        }
    }

    /**
     * A null current destination counts as different, so the first selection always navigates.
     */
    private boolean isNotSameFragment(int menu) {
        return navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != menu;
    }

    /**
     * Wires drawer items, the logout footer and the version label; returning false for unknown ids
     * leaves them unselected.
     */
    private void configureNavigationDrawer() {
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            // goToProfile closes the drawer itself; the Alliance Pay item closes it before the
            // check because its own path may show a sheet.
            if (id == R.id.action_my_data) {
                goToProfile();
            } else if (id == R.id.action_my_alliance_pay) {
                closeDrawer();
                if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())) {
                    showPendingVerificationDialog();
                } else {
                    updateSelectCardWs(NavigationMainDirection.MY_ALLIANCE_PAY_LIST, null);
                }
            } else if (id == R.id.action_history) {
                if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())) {
                    closeDrawer();
                    showPendingVerificationDialog();
                } else {
                    goToTransactions();
                }

            } else if (id == R.id.action_news) {
                goToNews();

            } else if (id == R.id.action_faqs) {
                goToFaqs();
            } else if (id == R.id.action_info) {
                goToInfo();
            } else {
                return false;
            }
            return true;
        });

        // The footer text starts the logout confirmation rather than logging out directly.
        binding.txvFooter.setOnClickListener(view -> showMsgExit());
        try {
            // versionName from the package manager is shown through a format string resource; if
            // the package can't be found the label is emptied.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            binding.textViewVersion.setText(String.format(getResources().getString(R.string.splash_number_version), version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            binding.textViewVersion.setText("");
        }
    }

    /**
     * Clears handler messages whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        resetHandler();
    }

    /**
     * Izaga-only card fetch for the Alliance Pay tab; the loading indicator is hidden in every
     * callback path shown and the work is done in onResponse.
     */
    private void getCardsIzaga(int menu) {
        showLoading();

        String jwt = stateStorage.getClientJWT();

        // Llamada a la API para obtener las tarjetas del cliente
        Call<WsGetCardsResponseVo> getCardsCall = ApiAllianceAdapter.getApiService().getCardsWS("CODE100", jwt);

        // Ordenar la ejecución asíncrona de la llamada
        getCardsCall.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(getCardsCall.request(), "GET CARDS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {

            }

            @Override
            public void onExpiredSession(String message) {
                hideLoading();
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }

            @Override
            public void onError(String message) {
                hideLoading();
            }

            // onResponse is overridden so the card list is read on any response; super still runs
            // first so the base callback can dispatch to onSuccess or onError.
            @Override
            public void onResponse(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {
                super.onResponse(call, response);
                hideLoading();
                // Only HTTP 200 updates storage; the card list activity opens only when the body
                // is non-null.
                if (response.code() == 200) {
                    // OK
                    WsGetCardsResponseVo wsGetCardsResponseVo = response.body();
                    if (wsGetCardsResponseVo != null) {
                        List<WsCardVo> list = wsGetCardsResponseVo.getListCards();
                        // An empty list stores the empty-cards state instead of the list, so later
                        // checks see size 0.
                        if (!list.isEmpty()) {
                            stateStorage.setClientCardList(list);
                        } else {
                            stateStorage.setEmptyCards();
                        }

                        goToMyAlliancePay();
                    } else {
                        stateStorage.setEmptyCards();
                    }
                    stateStorage.saveState(getApplicationContext());
                }
            }
        });
    }

    /**
     * Alliance builds only: with no stored cards the card-ask sheet opens with the recharge flag,
     * so adding a card resumes the recharge; otherwise recharge opens directly.
     */
    @Override
    public void onRechargeFragmentBalanceInteraction() {

        if (BuildConfig.isAlliance) {
            if (stateStorage.getClientCardList() == null || stateStorage.getClientCardList().size() == 0) {
                showCardAskDialog(true);
            } else {
                goToRecharge(null);
            }
        }
    }

    /**
     * The value from the recharge fragment is not forwarded; goToRecharge receives null.
     */
    @Override
    public void onPaymentFragmentRechargeInteraction(String value) {
        goToRecharge(null);
    }

    /**
     * The recharge sheets open only for a verified email; otherwise the verification sheet is
     * shown.
     */
    private void goToRecharge(String value) {
        if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())) {
            showPendingVerificationDialog();
        }
        else {
            showRechargeDialogBottomSheet();
        }
    }


    /**
     * Uses the navigation request code, so a RESULT_OK from the suggestion screen shows the
     * message-sent panel.
     */
    private void goTContactsIncidents() {
        startActivityForResult(new Intent(getApplicationContext(), IncidentsSuggestionActivity.class), REQUEST_CODE_RESPONSE_NAVIGATION_ACTIVITY);
    }

    /**
     * Non-cancelable alert with a single positive button and the given message.
     */
    private void showResponseError(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.select_card_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.select_card_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intent);
    }

    /**
     * Refetches the client cards, stores them, then continues to nav: RECHARGE opens the recharge
     * flow, MY_ALLIANCE_PAY_LIST opens the card list, and any other value such as
     * STAY_CURRENT_LOCATION only refreshes storage.
     */
    private void updateSelectCardWs(@NonNull final NavigationMainDirection nav, @Nullable final String value) {
        showLoading();

        String jwt = stateStorage.getClientJWT();

        // Llamada a la API para obtener las tarjetas del cliente
        Call<WsGetCardsResponseVo> getCardsCall = ApiAllianceAdapter.getApiService().getCardsWS("CODE100", jwt);

        // Ordenar la ejecución asíncrona de la llamada
        getCardsCall.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(getCardsCall.request(), "GET CARDS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {
                hideLoading();
            }

            // Error text depends on the destination; the list error embeds the server message,
            // with an empty string when it is null.
            @Override
            public void onError(String message) {
                hideLoading();
                try {
                    if (nav.equals(NavigationMainDirection.MY_ALLIANCE_PAY_LIST)) {
                        showResponseError(getString(R.string.select_card_dialog_error_message, message == null ? "" : message));
                    } else if (nav.equals(NavigationMainDirection.RECHARGE)) {
                        showResponseError(getString(R.string.navigate_to_recharge_card_dialog_error_message));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onExpiredSession(String message) {
                hideLoading();
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }

            // As in getCardsIzaga, the real work happens here on HTTP 200, after super has
            // dispatched the other callbacks.
            @Override
            public void onResponse(Call<WsGetCardsResponseVo> call, Response<WsGetCardsResponseVo> response) {
                super.onResponse(call, response);
                hideLoading();
                if (response.code() == 200) {
                    // OK
                    WsGetCardsResponseVo wsGetCardsResponseVo = response.body();
                    if (wsGetCardsResponseVo != null) {
                        List<WsCardVo> list = wsGetCardsResponseVo.getListCards();
                        if (!list.isEmpty()) {
                            stateStorage.setClientCardList(list);
                            // A non-empty list restarts virtual tag polling through the view model
                            // when it exists, so a newly added card can update the tag status.
                            if (vTagViewModel != null)
                                vTagViewModel.pollingVTag(mManager, true, getApplicationContext());
                        } else {
                            stateStorage.setEmptyCards();
                        }
                        // Navigation happens only when the body is non-null; a null body stores
                        // empty cards and stays put.
                        switch (nav) {
                            case RECHARGE: {
                                goToRecharge(value);
                                break;
                            }
                            case MY_ALLIANCE_PAY_LIST:
                                goToMyAlliancePay();
                                break;
                            default:
                        }
                    } else {
                        stateStorage.setEmptyCards();
                    }
                    stateStorage.saveState(getApplicationContext());
                }
            }
        });
    }

    // Tipos de imágenes
    private void getTypeImages() {
        // Looks up image type ids by description; the callback stores the Splash, Banner and Login
        // ids in StateStorage for the image requests.
        Call<WsGetTypeImagesResponseVo> typesImagesWS = ApiAllianceAdapter.getApiService().getTypesImagesWS("CODE100");

        // Ordenar la ejecución asíncrona de la llamada
        typesImagesWS.enqueue(new ApiAllianceCallback<WsGetTypeImagesResponseVo>(typesImagesWS.request(), "GET TYPE IMAGES", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetTypeImagesResponseVo> call, Response<WsGetTypeImagesResponseVo> response) {
                WsGetTypeImagesResponseVo wsGetTypeImagesResponseVo = response.body();
                if (wsGetTypeImagesResponseVo != null && wsGetTypeImagesResponseVo.getListTypeImages() != null) {
                    for (WsGetTypeImagesResponseVo.WsTypeImagesVo wsTypeImagesresponse : wsGetTypeImagesResponseVo.getListTypeImages()) {
                        // Descriptions are compared ignoring case; types with other descriptions
                        // are ignored.
                        if (wsTypeImagesresponse.getDescription().equalsIgnoreCase("Splash")) {
                            StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                            stateStorage.setIdTypeImageSplash(wsTypeImagesresponse.getIdType());
                            stateStorage.saveState(getApplicationContext());
                            // After storing the splash id the carousel fetch is retried, which
                            // re-checks whether the banner and device ids are now known.
                            getImagesCarouselWs();
                        }
                        else if (wsTypeImagesresponse.getDescription().equalsIgnoreCase("Banner")) {
                            StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                            stateStorage.setIdTypeImageBanner(wsTypeImagesresponse.getIdType());
                            stateStorage.saveState(getApplicationContext());
                        } else if (wsTypeImagesresponse.getDescription().equalsIgnoreCase("Login")) {
                            StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                            stateStorage.setIdTypeImageLogin(wsTypeImagesresponse.getIdType());
                            stateStorage.saveState(getApplicationContext());
                        }
                    }
                }
            }

            @Override
            public void onExpiredSession(String message) {
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Looks up device type ids; only the "Android" entry, ignoring case, is stored, followed by a
     * retry of the carousel fetch.
     */
    private void getTypeDevices() {
        Call<WsGetTypeDevicesResponseVo> typesDevicesWS = ApiAllianceAdapter.getApiService().getTypesDevicesWS("CODE100");

        // Ordenar la ejecución asíncrona de la llamada
        typesDevicesWS.enqueue(new ApiAllianceCallback<WsGetTypeDevicesResponseVo>(typesDevicesWS.request(), "GET TYPE DEVICES", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetTypeDevicesResponseVo> call, Response<WsGetTypeDevicesResponseVo> response) {
                WsGetTypeDevicesResponseVo wsGetTypeDevicesResponseVo = response.body();
                if (wsGetTypeDevicesResponseVo != null && wsGetTypeDevicesResponseVo.getListTypeDevices() != null) {
                    for (WsGetTypeDevicesResponseVo.WsTypeDevicesVo wsTypeDevicesResponse : wsGetTypeDevicesResponseVo.getListTypeDevices()) {
                        if (wsTypeDevicesResponse.getDescription().equalsIgnoreCase("Android")) {
                            StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                            stateStorage.setIdTypeDeviceAndroid(wsTypeDevicesResponse.getIdType());
                            stateStorage.saveState(getApplicationContext());
                            getImagesCarouselWs();
                        }
                    }
                }
            }

            @Override
            public void onExpiredSession(String message) {
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Fetches banner images once both the banner image type and Android device type ids are known;
     * missing ids trigger the type lookups first.
     */
    private void getImagesCarouselWs() {

        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        Integer idTypeImage = stateStorage.getIdTypeImageBanner();
        Integer idTypeDevice = stateStorage.getIdTypeDeviceAndroid();

        // A null or negative id starts the lookup; 0 neither starts it nor passes the > 0 check
        // below, so with 0 stored no banner request is made.
        if(idTypeImage == null || idTypeImage < 0){
            getTypeImages();
        }

        if(idTypeDevice == null || idTypeDevice < 0) {
            getTypeDevices();
        }

        // With either id still unknown this call only starts the lookups; the banner request
        // happens on a later call, such as the retry from a type callback.
        if (idTypeImage != null && idTypeImage > 0 && idTypeDevice != null && idTypeDevice > 0) {

            WsGetImagesActivesRequestVo wsGetImagesActivesRequestVo = new WsGetImagesActivesRequestVo(idTypeDevice, idTypeImage);

            Call<WsGetImagesActivesResponseVo> imagesActivesWS = ApiAllianceAdapter.getApiService().getImagesActivesWS("CODE100", stateStorage.getClientJWT(), wsGetImagesActivesRequestVo);

            // Ordenar la ejecución asíncrona de la llamada
            imagesActivesWS.enqueue(new ApiAllianceCallback<WsGetImagesActivesResponseVo>(imagesActivesWS.request(), "GET IMAGES BANNER", getApplicationContext()) {
                @Override
                public void onSuccess(Call<WsGetImagesActivesResponseVo> call, Response<WsGetImagesActivesResponseVo> response) {
                    WsGetImagesActivesResponseVo wsGetImagesActivesResponseVo = response.body();
                    // Guardar al paquet de dades del SharedPreferences

                    StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

                    // The banner list is cleared and saved before the new list is stored and saved
                    // again.
                    stateStorage.setImagesListBanner(null);
                    stateStorage.saveState(getApplicationContext());

                    stateStorage.setImagesListBanner(wsGetImagesActivesResponseVo);

                    stateStorage.saveState(getApplicationContext());

                }

                @Override
                public void onExpiredSession(String message) {
                    // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de expiración de sesión
                }

                @Override
                public void onError(String message) {
                    // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de error
                }
            });
        }
    }

    // Anuncios Splash
    private void getImagesSplashWs() {
        // Splash images are requested only when both ids are already known; unlike the carousel
        // fetch, a missing id does not start a lookup here.
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        Integer idTypeImage = stateStorage.getIdTypeImageSplash();
        Integer idTypeDevice = stateStorage.getIdTypeDeviceAndroid();

        if (idTypeImage != null && idTypeImage > 0 && idTypeDevice != null && idTypeDevice > 0) {

            WsGetImagesActivesRequestVo wsGetImagesActivesRequestVo = new WsGetImagesActivesRequestVo(idTypeDevice, idTypeImage);

            Call<WsGetImagesActivesResponseVo> imagesActivesWS = ApiAllianceAdapter.getApiService().getImagesActivesWS("CODE100", stateStorage.getClientJWT(), wsGetImagesActivesRequestVo);

            // Ordenar la ejecución asíncrona de la llamada
            imagesActivesWS.enqueue(new ApiAllianceCallback<WsGetImagesActivesResponseVo>(imagesActivesWS.request(), "GET IMAGES SPLASH", getApplicationContext()) {
                @Override
                public void onSuccess(Call<WsGetImagesActivesResponseVo> call, Response<WsGetImagesActivesResponseVo> response) {
                    WsGetImagesActivesResponseVo wsGetImagesActivesResponseVo = response.body();
                    // Guardar al paquet de dades del SharedPreferences

                    StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                    stateStorage.setImagesListSplash(wsGetImagesActivesResponseVo);
                    stateStorage.saveState(getApplicationContext());

                }

                @Override
                public void onExpiredSession(String message) {
                    // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de expiración de sesión
                }

                @Override
                public void onError(String message) {
                    // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de error
                }
            });
        }
    }

    /**
     * Same pattern for login images, also without a lookup when an id is missing.
     */
    private void getImagesLoginWs() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        Integer idTypeImage = stateStorage.getIdTypeImageLogin();
        Integer idTypeDevice = stateStorage.getIdTypeDeviceAndroid();

        if (idTypeImage != null && idTypeImage > 0 && idTypeDevice != null && idTypeDevice > 0) {

            WsGetImagesActivesRequestVo wsGetImagesActivesRequestVo = new WsGetImagesActivesRequestVo(idTypeDevice, idTypeImage);

            Call<WsGetImagesActivesResponseVo> imagesActivesWS = ApiAllianceAdapter.getApiService().getImagesActivesWS("CODE100", stateStorage.getClientJWT(), wsGetImagesActivesRequestVo);

            // Ordenar la ejecución asíncrona de la llamada
            imagesActivesWS.enqueue(new ApiAllianceCallback<WsGetImagesActivesResponseVo>(imagesActivesWS.request(), "GET IMAGES LOGIN", getApplicationContext()) {
                @Override
                public void onSuccess(Call<WsGetImagesActivesResponseVo> call, Response<WsGetImagesActivesResponseVo> response) {
                    WsGetImagesActivesResponseVo wsGetImagesActivesResponseVo = response.body();
                    // Guardar al paquet de dades del SharedPreferences

                    StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                    stateStorage.setImagesListLogin(wsGetImagesActivesResponseVo);
                    stateStorage.saveState(getApplicationContext());

                }

                @Override
                public void onExpiredSession(String message) {
                    // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de expiración de sesión
                }

                @Override
                public void onError(String message) {
                    // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de error
                }
            });
        }
    }

    // Versions
    private void sendCheckLastVersionApiWs() {

        // Compares the server's Android version with the installed versionName and opens a
        // required or recommended update dialog.
        final StateStorage stateStorage = StateStorage.getInstance(this);
        String jwt = stateStorage.getClientJWT();

        Call<WsGetLastVersionsResponseVo> lastVersionsWS = ApiAllianceAdapter.getApiService().getLastVersionsWS("CODE100", jwt);
        lastVersionsWS.enqueue(new ApiAllianceCallback<WsGetLastVersionsResponseVo>(lastVersionsWS.request(), "GET AREAS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetLastVersionsResponseVo> call, Response<WsGetLastVersionsResponseVo> response) {
                WsGetLastVersionsResponseVo wsGetLastVersionsResponseVo = response.body();
                if (wsGetLastVersionsResponseVo != null && wsGetLastVersionsResponseVo.getAndroidVersion() != null) {
                    String serverVersion = wsGetLastVersionsResponseVo.getAndroidVersion();
                    // DIALOG QUE DA L'OPCIÓ DE FER UPDATE
                    try {
                        PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String installedVersion = pInfo.versionName;
                        // Si la versió del servidor és superior a l'instal·lada caldrà updatejar, sinó no farà res
                        if (!installedVersion.equalsIgnoreCase(serverVersion)) {
                            String[] arrayInstalledVersion = installedVersion.split(Pattern.quote("."));
                            String[] arrayServerVersion = serverVersion.split(Pattern.quote("."));
                            Integer installedVersionMajor, installedVersionMinor, installedVersionPatch;
                            Integer serverVersionMajor, serverVersionMinor, serverVersionPatch;
                            try {
                                // Controlar la versiones Instalada y Servidor
                                installedVersionMajor = Integer.parseInt(arrayInstalledVersion[0].replaceAll("\\D+", ""));
                                installedVersionMinor = Integer.parseInt(arrayInstalledVersion[1].replaceAll("\\D+", ""));

                                serverVersionMajor = Integer.parseInt(arrayServerVersion[0].replaceAll("\\D+", ""));
                                serverVersionMinor = Integer.parseInt(arrayServerVersion[1].replaceAll("\\D+", ""));

                                // Patch numbers default to 0 and are compared only when the
                                // installed version has three parts; then the server must have
                                // three parts too, or the caught exception shows no dialog.
                                installedVersionPatch = 0;
                                serverVersionPatch = 0;
                                if (arrayInstalledVersion.length > 2) {
                                    installedVersionPatch = Integer.parseInt(arrayInstalledVersion[2].replaceAll("\\D+", ""));
                                    serverVersionPatch = Integer.parseInt(arrayServerVersion[2].replaceAll("\\D+", ""));
                                }
                                // Examples: installed 1.9.2 against server 2.0.0 is a required
                                // update; 2.3.1 against 2.4.0, or 2.4.1 against 2.4.3, is
                                // recommended; 2.5 against 2.4 shows nothing.
                                if (installedVersionMajor < serverVersionMajor) {
                                    showDialogUpdateApp(true);
                                } else if (installedVersionMajor.equals(serverVersionMajor) & installedVersionMinor < serverVersionMinor) {
                                    showDialogUpdateApp(false);
                                } else if (installedVersionMajor.equals(serverVersionMajor) & installedVersionMinor.equals(serverVersionMinor) & installedVersionPatch < serverVersionPatch) {
                                    showDialogUpdateApp(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onExpiredSession(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de expiración de sesión
            }

            @Override
            public void onError(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de error
            }
        });
    }

    /**
     * Required dialogs have no negative button; the recommended one has both, and each uses its
     * own request code for onActivityResult.
     */
    private void showDialogUpdateApp(boolean required) {
        if (required) {
            Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
            intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.check_app_dialog_required_update_title));
            intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.check_app_dialog_required_update_message));
            intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.check_app_dialog_required_update_button));
            intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
            startActivityForResult(intent, REQUEST_CODE_DIALOG_REQUIRED_UPDATE_APP);
        } else {
            Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
            intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.check_app_dialog_recommend_update_title));
            intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.check_app_dialog_recommend_update_message));
            intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.check_app_dialog_recommend_update_button_pos));
            intent.putExtra("ExtraNameAlertDialogButtonNeg", getString(R.string.check_app_dialog_recommend_update_button_neg));
            intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
            startActivityForResult(intent, REQUEST_CODE_DIALOG_RECOMMEND_UPDATE_APP);
        }
    }

    // Firebase
    private void updaterTokenFirebaseWs(String token) {
        // Sends the given token to the server for the current session.
        final StateStorage stateStorage = StateStorage.getInstance(this.getApplicationContext());
        WsUpdateTokenFirebaseRequestVo wsUpdateTokenFirebaseRequest = new WsUpdateTokenFirebaseRequestVo(token);
        String jwt = stateStorage.getClientJWT();
        // Without a stored JWT no request is sent, which is why exitApp calls this before clearing
        // the JWT.
        if (jwt == null) {
            return;
        }
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().updaterTokenFirebase("CODE100", jwt, wsUpdateTokenFirebaseRequest);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "UPDATE TOKEN FIREBASE", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de éxito
            }

            @Override
            public void onExpiredSession(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de expiración de sesión
            }

            @Override
            public void onError(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de error
            }
        });
    }

    /**
     * Asks the server whether the current email is verified and updates the strip, the sheet and
     * the stored per-email flag; skipped without a JWT.
     */
    private void checkEmailVerifiedWS() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String jwt = stateStorage.getClientJWT();
        if (jwt == null) {
            return;
        }
        Call<WsCheckEmailVerifiedResponseVo> call = ApiAllianceAdapter.getApiService().checkEmailVerifiedWS("CODE100", jwt);
        call.enqueue(new ApiAllianceCallback<WsCheckEmailVerifiedResponseVo>(call.request(), "CHECK EMAIL VERIFIED", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsCheckEmailVerifiedResponseVo> call, Response<WsCheckEmailVerifiedResponseVo> response) {
                WsCheckEmailVerifiedResponseVo wsCheckEmailVerifiedResponseVo = response.body();
                if (wsCheckEmailVerifiedResponseVo != null) {
                    StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                    // A verified email hides the strip, dismisses the verification sheet if it is
                    // added, and sends the account offers choice.
                    if (wsCheckEmailVerifiedResponseVo.getVerified()) {
                        binding.contentMain.llAccountPendingVerification.setVisibility(View.GONE);
                        // The sheet is dismissed only while the activity is alive, using
                        // dismissAllowingStateLoss because the response can arrive after state has
                        // been saved.
                        if (!NavigationMainActivity.this.isFinishing() && !NavigationMainActivity.this.isDestroyed()) {
                            if (pendingVerificationBottomSheet != null && pendingVerificationBottomSheet.isAdded()) {
                                pendingVerificationBottomSheet.dismissAllowingStateLoss();
                            }
                        }
                        sendCheckAccountOffersWS();

                    } else {
                        binding.contentMain.llAccountPendingVerification.setVisibility(View.VISIBLE);
                    }
                    // The flag is stored per email, so switching accounts on the device reads a
                    // separate value.
                    stateStorage.setEmailVerifiedStatusList(stateStorage.getClientEmail(), wsCheckEmailVerifiedResponseVo.getVerified());
                    stateStorage.saveState(getApplicationContext());
                }
            }

            @Override
            public void onExpiredSession(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de expiración de sesión
            }

            @Override
            public void onError(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de error
            }
        });
    }

    /**
     * Sends the stored account-offers choice for the current email; skipped without a JWT.
     */
    private void sendCheckAccountOffersWS() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String jwt = stateStorage.getClientJWT();
        Boolean status = stateStorage.getCheckAccountOfferStatusList(stateStorage.getClientEmail());
        if (jwt == null) {
            return;
        }
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().sendCheckAccountOfferWS("CODE100", jwt, new WsSendCheckAccountOffersRequestVo(status));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "SEND_CHECK_ACCOUNT_OFFERS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
            }

            @Override
            public void onExpiredSession(String message) {

            }

            @Override
            public void onError(String message) {

            }

        });
    }

    // Notifications
    private void deactivateNotificationWs() {

        // Sends the disabled value to the notifications setting endpoint with the current JWT.
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        WsEnableNotificationsRequestVo wsEnableNotificationsRequestVo = new WsEnableNotificationsRequestVo(WsEnableNotificationsRequestVo.JSON_FIELD_DISABLED);
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().enableNotifications("CODE100", stateStorage.getClientJWT(), wsEnableNotificationsRequestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "ACTIVATE NOTIFCATIONS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de éxito
            }

            @Override
            public void onExpiredSession(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de expiración de sesión
            }

            @Override
            public void onError(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de error
            }
        });
    }

    // Get Notifications (si hay notificaciones sin leer mostramos el contador)
    private void getNotificationsWs() {

        // Counts unread notifications, updates the badge and stores the count for onResume.
        final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String jwt = stateStorage.getClientJWT();

        Call<WsGetNotificationsResponseVo> call = ApiAllianceAdapter.getApiService().getNotificationsWS("CODE100", jwt);
        // Ordenar la ejecución asíncrona de la llamada
        call.enqueue(new ApiAllianceCallback<WsGetNotificationsResponseVo>(call.request(), "Get Notifications", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetNotificationsResponseVo> call, Response<WsGetNotificationsResponseVo> response) {

                WsGetNotificationsResponseVo wsGetNotificationsResponseVo = response.body();
                final StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                if (wsGetNotificationsResponseVo != null) {
                    List<WsGetNotificationsResponseVo.WsNotificationVo> listNotification = wsGetNotificationsResponseVo.getListNotifications();
                    // A notification counts as unread when its read date is null or empty; with
                    // three notifications of which one has a read date, the count is 2.
                    if (!listNotification.isEmpty()) {
                        int contNotif = 0;
                        for (WsGetNotificationsResponseVo.WsNotificationVo not : listNotification) {
                            if (not.getReadDate() == null || not.getReadDate().isEmpty()) {
                                contNotif++;
                            }
                        }
                        // Only a positive count touches the badge; the count stored below may be 0
                        // when every notification is read.
                        if (contNotif > 0)
                            showNotifications(contNotif);

                        stateStorage.setNotificationsNoRead(contNotif);
                    }
                    else {
                        hideNotifications();
                        stateStorage.setNotificationsNoRead(0);
                    }
                }
                else {
                    // A null body is treated like an empty list: badge hidden and 0 stored.
                    hideNotifications();
                    stateStorage.setNotificationsNoRead(0);
                }
                stateStorage.saveState(getApplicationContext());
            }

            @Override
            public void onExpiredSession(String message) {
                // Unlike the other background requests, an expired session here opens the
                // expired-session dialog.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }

            @Override
            public void onError(String message) {
                // Esta petición se ejecuta en segundo plano por lo que no se hará nada en caso de error
            }
        });
    }


    /**
     * Connects the bottom navigation to the NavController of the `NavHostFragment`.
     * <p>
     * Also listens for the "refresh_alliance_pay" result: if the current fragment is the
     * Alliance Pay list its card list is refreshed, and a pending recharge is resumed.
     */
    private void setNavController() {
        // The NavHostFragment is found by the container id; if it is absent navController stays
        // null.
        NavHostFragment fragment = ((NavHostFragment) getSupportFragmentManager().findFragmentById(binding.contentMain.idFrameContentNavigationMain.getId()));
        if (fragment != null) {
            navController = fragment.getNavController();
            // Binds the bottom menu to the NavController; the custom listener set later in
            // configureNavigationBottomMenu then takes over item selection.
            NavigationUI.setupWithNavController(binding.contentMain.idViewNavigationMainBottom, navController);
        }

        // Listener to refresh alliance pay
        getSupportFragmentManager().setFragmentResultListener("refresh_alliance_pay", this, (requestKey, result) -> {
            // instanceof is also false when fragment is null, so a missing host skips the refresh
            // without failing.
            if (fragment instanceof NavHostFragment) {
                Fragment primaryFragment = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
                if (primaryFragment instanceof NavigationMainMyAlliancePayFragment) {
                    ((NavigationMainMyAlliancePayFragment) primaryFragment).refreshCardList();
                }
            }

            // isRecharge is set by showCardAskDialog(true), from the FAB or the balance recharge
            // action. Once the card flow reports back, the cards are fetched again (the new one
            // included) and the pending recharge is resumed a single time and the flag cleared.
            if (isRecharge) {
                isRecharge = false;
                updateSelectCardWs(NavigationMainDirection.RECHARGE, null);
            }
        });


    }

    /**
     * Orange badge with white text at the top-end corner of the anchor.
     */
    private BadgeDrawable createBadge() {
        BadgeDrawable badge = BadgeDrawable.create(this);
        badge.setBackgroundColor(ContextCompat.getColor(this, R.color.colorNaranja));
        badge.setBadgeTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        badge.setBadgeGravity(BadgeDrawable.TOP_END);
        return badge;
    }

    /**
     * The badge is created once and reused; each call updates the number and reattaches it to the
     * notification action in the toolbar.
     */
    private void showNotifications(int notificationsCount) {
        if (menuBadge == null) {
            menuBadge = createBadge();
        }
        menuBadge.setNumber(notificationsCount);
        if (BuildConfig.isIzaga) {
            menuBadge.setBackgroundColor(getResources().getColor(R.color.colorCopper, getTheme()));
        }
        BadgeUtils.attachBadgeDrawable(menuBadge, binding.contentMain.idToolbarNavigationMain, R.id.action_notification);
    }

    /**
     * Detaches the same badge instance that showNotifications attached.
     */
    private void hideNotifications() {
        BadgeUtils.detachBadgeDrawable(menuBadge, binding.contentMain.idToolbarNavigationMain, R.id.action_notification);
    }

    /**
     * Opens the tutorial carousel; called when installation finishes and on the first ACTIVE
     * status.
     */
    private void goToVTagInstallationAndTutorial() {
        Intent intent = new Intent(this, InstallationCarouselActivity.class);
        startActivity(intent);
    }

    /**
     * Launched through vTagInstallationLauncher so its result updates the waiting flag and the
     * banner.
     */
    private void goToInstallation() {
        Intent intent = new Intent(this, VTagInstallationActivity.class);
        vTagInstallationLauncher.launch(intent);
    }

    private void showDialogMsgSent() {
        binding.contentMain.idViewMainDialogSentOk.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the pay-out dialog fragment without a tag.
     */
    private void showPayOutDialog() {
        BridgePaidOutFragment.newInstance().show(getSupportFragmentManager(), null);
    }

    // Navigation Methods
    private void goToProfile() {
        // Goes through updateProfileLauncher so a successful update refreshes the displayed name.
        updateProfileLauncher.launch(new Intent(this, MyDataActivity.class));
        closeDrawer();
    }

    /**
     * Opens the card list through the shared launcher, whose callback may log out or reopen the
     * card-ask sheet.
     */
    private void goToMyAlliancePay() {

        Log.e("showCardAskDialog - launcher", "goToMyAlliancePay()");

        Intent intent = null;
        intent = new Intent(this, MyAlliancePayListActivity.class);

        closeDrawer();

        launcher.launch(intent);
    }

    /**
     * In Alliance builds with no cards the card-ask sheet opens instead of the transaction
     * history.
     */
    private void goToTransactions() {
        if (BuildConfig.isAlliance && (stateStorage.getClientCardList() == null || stateStorage.getClientCardList().size() == 0)) {
            showCardAskDialog(false);
        } else {
            launcher.launch(new Intent(this, TransactionsActivity.class));
        }
        closeDrawer();
    }

    private void goToNotifications() {
        launcher.launch(new Intent(this, NotificationsActivity.class));
        closeDrawer();
    }

    private void goToNews() {
        launcher.launch(new Intent(this, NewsActivity.class));
        closeDrawer();
    }

    private void goToFaqs() {
        goToFaqsUrl(getString(R.string.faq_title), getString(R.string.app_faq));
        closeDrawer();
    }

    /**
     * Public so fragments can open an FAQ page by title and URL through the shared launcher.
     */
    public void goToFaqsUrl(String title, String url) {
        Intent intent = new Intent(this, FaqsUrlActivity.class);
        intent.putExtra("extra_name_title", title);
        intent.putExtra("extra_name_url", url);
        launcher.launch(intent);
    }

    private void goToInfo() {
        launcher.launch(new Intent(this, InfoActivity.class));
        closeDrawer();
    }

    private void goToMarket() {
        try {
            // Opens the store listing with a market URI; if no app handles it the exception is
            // caught and a toast is shown.
            Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.evvoza.alliancepay"));
            startActivity(goToMarket);
        } catch (Exception e) {
            e.printStackTrace();
            if (getApplicationContext() != null) {
                Toast.makeText(getApplicationContext(), getString(R.string.update_app_no_app_market), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Fragment Interactions
    @Override
    public void onMoreInfoFragmentBalanceInteraction(String title, String url) {
        // Opens the more-info web screen with the given title and URL; also used by the link
        // handler below.
        Intent intent = new Intent(this, MoreInfoWebViewActivity.class);
        intent.putExtra("extra_name_title", title);
        intent.putExtra("extra_name_url", url);
        startActivity(intent);
    }

    /**
     * Navigates directly, bypassing the bottom-menu listener, so no last-tab tag, access time or
     * analytics event is recorded.
     */
    @Override
    public void onCharityCoffeeInteraction() {
        navController.navigate(R.id.coffee_fragment);
    }

    @Override
    public void onMyTicketsInteraction() {
        goToTransactions();
    }

    @Override
    public void onContactInteraction() {
        goToIncidents();
    }

    @Override
    public void onMyAlliancePayInteraction() {
        // Refetches cards before opening the list, so it shows fresh data.
        updateSelectCardWs(NavigationMainDirection.MY_ALLIANCE_PAY_LIST, null);
    }

    @Override
    public void onClickAndCollectInteraction() {
        navigateToClickAndCollect();
    }

    @Override
    public void onMyVirtualTagInteraction() {
    }

    @Override
    public void onMoreInfoFragmentRechargeInteraction(String title, String url) {
        Intent intent = new Intent(this, MoreInfoWebViewActivity.class);
        intent.putExtra("extra_name_title", title);
        intent.putExtra("extra_name_url", url);
        startActivity(intent);
    }

    @Override
    public void onIncidenceFragmentIncidentsInteraction() {
        goToIncidents();
    }

    @Override
    public void onContactFragmentIncidentsInteraction() {
        goToContactsIncidents();
    }

    private void goToIncidents() {
        // To fix error "Can not perform this action after onSaveInstanceState"
        if (!NavigationMainActivity.this.isFinishing() && !NavigationMainActivity.this.isDestroyed()) {
            // Only a visible card-ask sheet is dismissed before the incidents screen opens.
            if (bottomSheet != null && bottomSheet.isVisible()) {
                bottomSheet.dismissAllowingStateLoss();

            }
        }
        // Uses the navigation request code, so a RESULT_OK shows the message-sent panel.
        startActivityForResult(new Intent(getApplicationContext(), IncidentsActivity.class), REQUEST_CODE_RESPONSE_NAVIGATION_ACTIVITY);
    }

    private void goToContactsIncidents() {
        startActivityForResult(new Intent(getApplicationContext(), IncidentsSuggestionActivity.class), REQUEST_CODE_RESPONSE_NAVIGATION_ACTIVITY);
    }

    @Override
    public void onPhoneFragmentIncidentsInteraction() {
        // Opens the dialer with the contact number from resources; the call itself is left to the
        // user.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.app_phone_contact))));
    }

    @Override
    public void onWhatsappFragmentIncidentsInteraction(String title, String url) {
        Intent intent = new Intent(this, SocialNetworkActivity.class);
        intent.putExtra("extra_name_title", title);
        intent.putExtra("extra_name_url", url);
        startActivity(intent);
    }

    private void navigateToClickAndCollect() {
        startActivity(new Intent(this, BridgeSearchActivity.class));
    }

    /**
     * Link handler for the recharge-OK message: maps an ACTION_UP touch to the URLSpan under it
     * and opens web screens by URL prefix.
     */
    public class CustomLinkMovementMethod extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(
                @NonNull TextView widget,
                @NonNull Spannable buffer, MotionEvent event) {
            // Only the finger-up event is inspected; other events go to the default handling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Touch coordinates are made relative to the text: padding is subtracted and
                // scroll added, e.g. x 60 with 16 px left padding and no scroll becomes 44.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                // The vertical position picks the line and the horizontal position picks the
                // nearest character offset on it.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                URLSpan[] span = buffer.getSpans(off, off, URLSpan.class);

                if (span.length != 0) {
                    String url = span[0].getURL();
                    // "more_info" and "machine" prefixes open the matching help pages; any other
                    // link is consumed by the true below without opening anything.
                    if (url.startsWith("more_info")) {
                        onMoreInfoFragmentBalanceInteraction(getString(R.string.faq_title_more_info), getString(R.string.app_more_info));
                    } else if (url.startsWith("machine")) {
                        onMoreInfoFragmentBalanceInteraction(getString(R.string.faq_title_connect_machine), getString(R.string.app_faq_connect_machine));
                    }
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    /* --- Deploy begin section --- */
    private void handleDeployActive() {
        // ACTIVE or RECEIVED: refreshes cards, clears the waiting flag and the banner, and opens
        // the tutorial once, guarded by the stored tutorial flag.
        Log.d("STATUS observer", "Llama al polling de legick ¿stateStorage.getWasCardTutorialShown() == false? = " + !stateStorage.getWasCardTutorialShown());
        // STAY_CURRENT_LOCATION only refreshes the stored cards, which also restarts tag polling
        // when the list is non-empty.
        updateSelectCardWs(NavigationMainDirection.STAY_CURRENT_LOCATION, null);
        stateStorage.setIsWaitingForVtag(false);
        showVTagInstallationInProgress(false);
        // The tutorial flag is set and saved before opening the carousel so later status emissions
        // don't open it again.
        if (!stateStorage.getWasCardTutorialShown()) {
            stateStorage.setCardTutorialShown(true);
            stateStorage.setWasDeployErrorShown(false);
            stateStorage.saveState(this);
            goToVTagInstallationAndTutorial();
        }
    }

    private void handleDeployUndefinedNotExist(@NonNull VTagStatusEnum vtse, @NonNull Context context) {
        Log.d("STATUS observer", "Llama al polling del vTag status");
        // Only PENDING does anything: polling starts, the waiting and error flags are saved, and
        // the banner is shown; UNDEFINED and NOT_EXIST leave everything as is.
        if (vtse.equals(VTagStatusEnum.PENDING)) {
            if (vTagViewModel != null) {
                vTagViewModel.pollingVTag(mManager, true, this);
                stateStorage.setIsWaitingForVtag(true);
                stateStorage.setWasDeployErrorShown(false);
                stateStorage.saveState(this);
                showVTagInstallationInProgress(true);
            }
        }
    }

    private void handleDeployError() {
        // The snackbar is shown once until another flow resets the stored flag, as the
        // installation launcher, the ACTIVE handler and the PENDING handler do.
        if (!stateStorage.getWasDeployErrorShown()) {
            String errorDeployMessage = getString(R.string.home_virtual_tag_error);
            Snackbar.make(binding.getRoot(), errorDeployMessage, Snackbar.LENGTH_LONG).setBackgroundTint(getColor(R.color.colorPrimary)).show();
            stateStorage.setWasDeployErrorShown(true);
            stateStorage.saveState(this);
        }
        showVTagInstallationInProgress(false);
    }
    /* --- Deploy finish section --- */


    @Override
    public void activateBleCentralWithPermissionCheck() {
        super.activateBleCentralWithPermissionCheck();
    }

    /**
     * Opens the card-ask sheet once when the started SDK reports at least one file, the user is
     * waiting for a tag and the dialog-shown flag is still false.
     */
    private void checkIfHasCards() {
        try {
            if (mManager != null) {
                if (mManager.isStarted()) {
                    Boolean hasCards = mManager.getAllNeonFiles().size() > 0;
                    StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                    // The dialog-shown flag is saved before showing so repeated resumes don't
                    // reopen the sheet.
                    if (hasCards && !stateStorage.wasCardDialogShown() && stateStorage.getIsWaitingForVtag()) {
                        stateStorage.setCardDialogShown(true);
                        stateStorage.saveState(this);
                        showCardAskDialog(false);
                    }
                }
            }
        } catch (SdkException e) {
            Log.e("checkIfHasCards", "" + e);
        }
    }

    private void showCardAskDialog(boolean fromRecharge) {
        // isRecharge follows every call. bottomSheet, however, is built once and keeps the
        // fromRecharge it was first constructed with.
        isRecharge = fromRecharge;
        if (bottomSheet == null) {
            bottomSheet = new CardAskDialogFragment(fromRecharge);
        }
        // Showing only when not added avoids a duplicate add; the dialog-shown flag is saved on
        // each actual show.
        if (!bottomSheet.isAdded()) {
            bottomSheet.show(getSupportFragmentManager(), "RechargeDialogFragmentHasCard");
            stateStorage.setCardDialogShown(true);
            stateStorage.saveState(this);
        }
    }

    public void showPendingVerificationDialog() {
        // The status check runs first, so if the email turns out verified the callback dismisses
        // the sheet opened below.
        checkEmailVerifiedWS();
        if (pendingVerificationBottomSheet == null) {
            pendingVerificationBottomSheet = new PendingVerificationDialogFragment();
        }
        if (!pendingVerificationBottomSheet.isAdded()) {
            pendingVerificationBottomSheet.show(getSupportFragmentManager(), "PendingVerificationDialogFragment");
        }
    }

    // Dialogs
    private void showDialogRechargeOK() {
        // Shows the recharge-OK panel, hidden again by its button or its more-info link.
        binding.contentMain.idViewMainDialogRechargeOk.setVisibility(View.VISIBLE);
    }

    private void showRechargeDialogBottomSheet() {
        StateStorage stateStorage = this.stateStorage;
        stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        Boolean isFirstRecharge = stateStorage.getIsFirstRecharge();
        // Only an explicit FALSE opens the amount step directly; null or TRUE opens the card step
        // and then stores FALSE, so later recharges skip card selection.
        if (Boolean.FALSE.equals(isFirstRecharge)) {
            if (recharge2SelectAmountBottomSheetFragment == null) {
                recharge2SelectAmountBottomSheetFragment = new Recharge2SelectAmountBottomSheetFragment();
            }
            if (!recharge2SelectAmountBottomSheetFragment.isAdded()) {
                recharge2SelectAmountBottomSheetFragment.show(getSupportFragmentManager(), "RechargeDialogFragment2");
            }
        } else {
            if (recharge1SelectCardBottomSheetFragment == null) {
                recharge1SelectCardBottomSheetFragment = new Recharge1SelectCardBottomSheetFragment();
            }
            if (!recharge1SelectCardBottomSheetFragment.isAdded()) {
                recharge1SelectCardBottomSheetFragment.show(getSupportFragmentManager(), "RechargeDialogFragment1");
            }
            stateStorage.setIsFirstRecharge(false);
            stateStorage.saveState(getApplicationContext());
        }
    }

    @Override
    public void onRechargeDone(String amount, String message) {
    }

    @Override
    public void cameFromRecharge() {

    }
}
