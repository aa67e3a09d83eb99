/*
 * Shows the main balance screen: an image carousel that advances on its own and wraps around, a
 * list of action shortcuts, and a list of RSS items loaded in the background. onViewCreated first
 * records this screen in StateStorage. It then builds the carousel from the stored banner images,
 * or from default drawables when there are none, builds the shortcuts for the current build, and
 * starts the RSS download. A java.util.Timer posts a move to pageCarousel onto the UI thread every
 * four seconds; each page selection and each onStart restart it, and onDestroyView stops it and
 * drops the binding. The recharge button and most shortcuts first require the client's email to be
 * verified, then forward to the host, which must implement OnFragmentBalanceInteractionListener.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import es.evvoza.alliancevending.adapter.ActionAdapter;
import es.evvoza.alliancevending.adapter.PauseNiceAdapter;
import es.evvoza.alliancevending.bridge.BridgeSearchActivity;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm_models.WsGetImagesActivesResponseVo;
import es.evvoza.alliancevending.databinding.FragmentNavigationMainBalanceBinding;
import es.evvoza.alliancevending.databinding.FragmentNavigationMainBalanceImageCarouselBinding;
import es.evvoza.alliancevending.model.ActionItem;
import es.evvoza.alliancevending.model.PauseNiceRssItem;
import es.evvoza.alliancevending.utils.RssReader;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class NavigationMainBalanceFragment extends Fragment {

    /**
     * Carousel interval in seconds; autoPageSwitcher turns it into a 4000 ms first delay and a
     * 4000 ms period.
     */
    private static final int TIME_CARROUSEL = 4;//segundos

    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null; the timer
     * task checks it before use for that reason.
     */
    private FragmentNavigationMainBalanceBinding binding;

    /**
     * Host callbacks for this screen; onAttach rejects any context that does not implement them,
     * and the recharge button and the shortcut click handler call them.
     */
    public interface OnFragmentBalanceInteractionListener {
        void onRechargeFragmentBalanceInteraction();

        void onMoreInfoFragmentBalanceInteraction(String urlPage, String defaultError);

        void onMyTicketsInteraction();

        void onMyAlliancePayInteraction();

        void onClickAndCollectInteraction();

        void onMyVirtualTagInteraction();

        void onCharityCoffeeInteraction();

        void onContactInteraction();
    }

    /**
     * Page the timer moves to on its next tick: one past the last selected page, starting at 1,
     * the first real slide of a wrapping carousel.
     */
    private int pageCarousel = 1;

    private OnFragmentBalanceInteractionListener mListener;

    /**
     * Each autoPageSwitcher call replaces this reference, so callers cancel the previous timer
     * first or two timers would keep advancing the pager.
     */
    private Timer timer;

    //acciones del menu principal
    private ActionAdapter actionAdapter;

    //listado RSS de pause nice
    private PauseNiceAdapter pauseNiceAdapter;

    private StateStorage stateStorage;

    private ImagesCarouselPagerAdapter imagesPagerAdapter;

    public static Fragment newInstance() {
        return new NavigationMainBalanceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationMainBalanceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Storage has to be ready before setUI, which reads the banner images from it.
        initStorage();
        setUI(); //carrousel e items iniciales

        stateStorage.getClientName();
        stateStorage.getClientCard(stateStorage.getClientIdCardSelected());

        // Recharge goes ahead only when the stored verified status for the client's email is true;
        // otherwise the host NavigationMainActivity shows its pending-verification dialog.
        binding.btnRecharge.setOnClickListener(v -> {
            if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())){
                ((NavigationMainActivity)getActivity()).showPendingVerificationDialog();
            } else {
                mListener.onRechargeFragmentBalanceInteraction();
            }
        });

        // Downloads the feed off the UI thread; the list is filled in onPostExecute.
        new GetRssDataTask().execute(getString(R.string.rss_url_pause));
    }

    /**
     * Saves the tag "tag_fragment_pause_nice" as the last main-activity fragment together with the
     * current time, persists that state, and keeps the singleton for later reads.
     */
    private void initStorage() {
        //inicializar storage
        StateStorage.getInstance(requireContext()).setLastFragmentMainActivity("tag_fragment_pause_nice");
        StateStorage.getInstance(requireContext()).setTimeLastAccess(System.currentTimeMillis());
        StateStorage.getInstance(requireContext()).saveState(requireContext());
        stateStorage = StateStorage.getInstance(getContext());
    }

    private void setUI() {
        //carrousel
        imagesPagerAdapter = new ImagesCarouselPagerAdapter(getChildFragmentManager(), stateStorage.getImagesListBanner());
        binding.idViewPagerBalanceCarousel.setAdapter(imagesPagerAdapter);

        //fuerza a desplazarse el 1er slide ficticio y el último carrusel apareceria el 1ro
        if (imagesPagerAdapter.getCount() > 1) {
            binding.idViewPagerBalanceCarousel.setCurrentItem(1, false);
        }

        //añadir listener para el scroll en carrousel circular
        binding.idViewPagerBalanceCarousel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //desplazamiento del 1er slice y último
                if (imagesPagerAdapter.getCount() > 1) {
                    // Pages 0 and count-1 serve as wrap-around copies. With the four default
                    // pages, settling on 0 (offset 0 means the scroll has finished) jumps without
                    // animation to 2, and reaching 3 jumps to 1. Default pages alternate drawables
                    // by parity, so 0 and 2 look alike, as do 3 and 1, and the jump cannot be
                    // seen.
                    if (position == 0 && positionOffsetPixels == 0) {
                        binding.idViewPagerBalanceCarousel.setCurrentItem(imagesPagerAdapter.getCount() - 2, false);
                    } else if (position == imagesPagerAdapter.getCount() - 1) {
                        binding.idViewPagerBalanceCarousel.setCurrentItem(1, false);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The next automatic move targets the page after the one now shown; selecting page
                // 2 sets it to 3.
                pageCarousel = position+1;

                //reinicia el timer del carrusel
                if (timer != null) {
                    timer.cancel();
                }
                autoPageSwitcher(TIME_CARROUSEL);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //listener acciones y adapter
        if (BuildConfig.isAMFM) {
            actionAdapter = new ActionAdapter(ActionItem.Factory.getActions(ActionItem.Action.MY_TICKETS, ActionItem.Action.MY_ALLIANCE_PAY, ActionItem.Action.CONTACT));
        } else if (BuildConfig.isAlliance && BuildConfig.isDebug) {
            actionAdapter = new ActionAdapter(ActionItem.Factory.getActions(ActionItem.Action.MY_TICKETS, ActionItem.Action.MY_ALLIANCE_PAY, ActionItem.Action.CONTACT, ActionItem.Action.COFFEE));
        } else if (BuildConfig.isAndorra) {
            actionAdapter = new ActionAdapter(ActionItem.Factory.getActions(ActionItem.Action.MY_TICKETS, ActionItem.Action.MY_ALLIANCE_PAY, ActionItem.Action.CONTACT, ActionItem.Action.CLICK_AND_COLLECT));
        } else {
            actionAdapter = new ActionAdapter(ActionItem.Factory.getActions(ActionItem.Action.MY_TICKETS, ActionItem.Action.MY_ALLIANCE_PAY, ActionItem.Action.CONTACT, ActionItem.Action.COFFEE));
        }
        binding.rcvOptions.setAdapter(actionAdapter);

        // The ticket, pay, click-and-collect and virtual-tag actions pass the same email check as
        // recharge; coffee and contact go straight to the host.
        actionAdapter.setOnItemClickListener(actionItem -> {
            switch (actionItem.getAction()){
                case MY_TICKETS:
                    if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())){
                        ((NavigationMainActivity)getActivity()).showPendingVerificationDialog();
                    } else {
                        mListener.onMyTicketsInteraction();
                    }
                    break;
                case MY_ALLIANCE_PAY:
                    if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())){
                        ((NavigationMainActivity)getActivity()).showPendingVerificationDialog();
                    } else {
                        mListener.onMyAlliancePayInteraction();
                    }
                    break;
                case CLICK_AND_COLLECT:
                    if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())){
                        ((NavigationMainActivity)getActivity()).showPendingVerificationDialog();
                    } else {
                        mListener.onClickAndCollectInteraction();
                    }
                    break;
                case MY_VIRTUAL_TAG:
                    if (!stateStorage.getEmailVerifiedStatusList(stateStorage.getClientEmail())){
                        ((NavigationMainActivity)getActivity()).showPendingVerificationDialog();
                    } else {
                        mListener.onMyVirtualTagInteraction();
                    }
                    break;
                case COFFEE:
                    mListener.onCharityCoffeeInteraction();
                    break;

                case CONTACT:
                    mListener.onContactInteraction();
                    break;
            }
        });

        pauseNiceAdapter = new PauseNiceAdapter();
        binding.rcvPause.setAdapter(pauseNiceAdapter);

        // The tapped item travels to PauseNiceDetailActivity under the "pause_nice_rss" extra.
        pauseNiceAdapter.setOnItemClickListener(pauseNiceRssItem -> startActivity(new Intent(requireContext(), PauseNiceDetailActivity.class).putExtra("pause_nice_rss", pauseNiceRssItem)));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cancels a timer left from an earlier start or page selection, so only the new one runs.
        if (timer != null) {
            timer.cancel();
        }
        autoPageSwitcher(TIME_CARROUSEL);
    }

    private void goToTransactions() {
        startActivity(new Intent(getContext(), TransactionsActivity.class));
    }

    private void goToBridgeSearch() {
        startActivity(new Intent(requireContext(), BridgeSearchActivity.class));
    }

    /**
     * The first tick comes after the given number of seconds and repeats at that period on the
     * timer's own thread. The long multiplication keeps the millisecond value out of int range
     * limits. The field is overwritten without cancelling the timer it held.
     */
    public void autoPageSwitcher(int seconds) {
        timer = new Timer(); //At this line a new Thread will be created
        timer.scheduleAtFixedRate(new RemindTask(), seconds * 1000L, seconds * 1000L); //delay in milliseconds
    }

    // Definimos el TimerTask
    class RemindTask extends TimerTask {

        @Override
        public void run() {
            // Coming from a Timer thread here, not the UI one
            try {
                // requireActivity throws once the fragment is detached, hence the isAdded check.
                // The posted block can still run after the view is destroyed, hence the binding
                // check inside it. Exceptions are only printed, because an exception escaping run
                // would end the timer's thread.
                if (isAdded()) { //validamos que el fragment siga en el flujo de navegación
                    requireActivity().runOnUiThread(() -> {
                        //Coming back into the UI thread with the result
                        if (binding != null){//chequeamos el binding
                            // A smooth scroll; the resulting selection runs onPageSelected, which
                            // advances pageCarousel and restarts the timer.
                            binding.idViewPagerBalanceCarousel.setCurrentItem(pageCarousel);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so every later callback has a host to call.
        if (context instanceof OnFragmentBalanceInteractionListener) {
            mListener = (OnFragmentBalanceInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentBalanceInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no callback reaches a host the fragment has left.
        mListener = null;
    }

    private void showDialogExpiredSession() {
        final Intent intent = new Intent(getContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.expire_session_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.expire_session_dialog_error_message));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.expire_session_dialog_error_button_ok));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);

        // Started from the activity, so the request code reaches the activity's onActivityResult,
        // not this fragment's.
        requireActivity().startActivityForResult(intent, NavigationMainActivity.REQUEST_CODE_SESSION_EXPIRED);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer along with the view; a tick that was already posted then finds binding
        // null and does nothing.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        binding = null;
    }

    private void updateBalance(Double balance) {
    }

    private void updateListPauseNice(List<PauseNiceRssItem> pauseNiceRssItems) {
        // The list may be null when the download failed.
        if (pauseNiceAdapter != null) {
            pauseNiceAdapter.update(pauseNiceRssItems);
        }
    }

    /**
     * Obtiene los elementos RSS de pause nice.
     */
    private class GetRssDataTask extends AsyncTask<String, Void, List<PauseNiceRssItem>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected List<PauseNiceRssItem> doInBackground(String... urls) {
            try {
                // Reads the items from the first URL given; any exception is logged and null is
                // returned instead.
                return new RssReader(urls[0], getContext()).getItemsPauseNice();
            } catch (Exception e) {
                Log.e("SchoolAlerts", String.valueOf(e.getMessage()), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<PauseNiceRssItem> rssItems) {
            // Skips the update once the fragment has been detached from its activity.
            if (!isDetached()) {//chequeo fragment attach
                updateListPauseNice(rssItems);
            }
        }

    }

    /**
     * Fragment que muestra una imagen del carrusel descargada del servidor.
     */
    public static class ImagesCarouselFragment extends Fragment {

        public static final String ARG_IMAGE_FILE = "image_file";
        public static final String ARG_IMG_DESCRIPTION = "image_description";
        public static final String ARG_IMG_URL = "image_url";

        public static final int DEFAULT_NUM_ITEMS = 2;

        private FragmentNavigationMainBalanceImageCarouselBinding binding;

        private String imageFile;
        private String imageUrl;
        private String imageDescription;

        /**
         * Stores the image's file name, link and description in the arguments bundle, which the
         * framework keeps when it recreates the fragment, so onCreate reads them back from there.
         */
        public static Fragment create(WsGetImagesActivesResponseVo.WsImagesActivesVo wsImagesActivesVo) {
            Fragment frg = new ImagesCarouselFragment();
            final Bundle args = new Bundle();
            args.putString(ARG_IMAGE_FILE, wsImagesActivesVo.getFile());
            args.putString(ARG_IMG_URL, wsImagesActivesVo.getUrl());
            args.putString(ARG_IMG_DESCRIPTION, wsImagesActivesVo.getDescription());
            frg.setArguments(args);
            return frg;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null){
                imageFile = getArguments().getString(ARG_IMAGE_FILE);
                imageUrl = getArguments().getString(ARG_IMG_URL);
                imageDescription = getArguments().getString(ARG_IMG_DESCRIPTION);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentNavigationMainBalanceImageCarouselBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // A tap opens the image's link only when the link is set and not empty.
            binding.idImageViewCarrousel.setOnClickListener(v -> {
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    goToUrl(imageUrl);
                }
            });

            StateStorage stateStorage = StateStorage.getInstance(getContext());
            String short_code = "CODE100"; //código corto fijo
            // Relative path, e.g. device type 2, image type 3 and file "a.png" give
            // "Image/CODE100/2/3/a.png". The numbers are formatted with ASCII digits.
            String urlImage = String.format(Locale.US, "Image/%s/%d/%d/%s", short_code, stateStorage.getIdTypeDeviceAndroid(), stateStorage.getIdTypeImageBanner(), imageFile);
            // Prefixes the relative path with the base returned by ApiAllianceAdapter.host.
            urlImage = String.format("%s%s", ApiAllianceAdapter.host("https://api.vending-host.example:8081/arbitrade/api/v6.0/"), urlImage);

            // Glide keeps both the downloaded and the resized image in its disk cache, scales the
            // image to fit inside the view, and shows carrousel_1 when loading fails.
            Glide.with(requireContext())
                    .load(urlImage)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .fitCenter()
                            .error(R.drawable.carrousel_1))
                    .into(binding.idImageViewCarrousel);
        }

        /**
         * Opens the link in any app that handles ACTION_VIEW; a failure, such as no matching app,
         * is printed and ignored.
         */
        private void goToUrl(String url) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fragment que muestra una imagen por defecto del carrusel.
     */
    public static class ImagesDefaultCarouselFragment extends Fragment {

        public static final String ARG_PAGE = "page";
        public static final String ARG_IMG_URL = "image_url";
        public static final String ARG_IMG_LINK = "image_link";

        /**
         * Page count the pager uses when no server images are available.
         */
        public static final int DEFAULT_NUM_ITEMS = 4;

        private FragmentNavigationMainBalanceImageCarouselBinding binding;

        private int pageNumber;

        /**
         * The page index is kept in the arguments so it survives recreation and decides which
         * drawable is shown.
         */
        public static Fragment create(int pageNumber) {
            Fragment frg = new ImagesDefaultCarouselFragment();
            final Bundle args = new Bundle();
            args.putInt(ARG_PAGE, pageNumber);
            frg.setArguments(args);
            return frg;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null){
                pageNumber = getArguments().getInt(ARG_PAGE);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentNavigationMainBalanceImageCarouselBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            @DrawableRes int resId = R.drawable.carrousel_1;
            // Even pages show carrousel_2 and odd pages carrousel_1, so pages 0 to 3 show 2, 1, 2,
            // 1.
            if (pageNumber % 2 == 0) {
                resId = R.drawable.carrousel_2;
            }

            binding.idImageViewCarrousel.setImageResource(resId);
        }
    }

    private static class ImagesCarouselPagerAdapter extends FragmentStatePagerAdapter {

        private final WsGetImagesActivesResponseVo wsGetImagesActivesResponseVo;

        ImagesCarouselPagerAdapter(FragmentManager fm, final WsGetImagesActivesResponseVo wsGetImagesActivesResponseVo) {
            // Only the fragment of the current page reaches the resumed state; the others stay
            // started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.wsGetImagesActivesResponseVo = wsGetImagesActivesResponseVo;

            if (this.wsGetImagesActivesResponseVo != null) {
                // Changes the response before any count is taken, so the list size below includes
                // whatever this adds.
                this.wsGetImagesActivesResponseVo.addFakeImagesActives();
            }
        }

        @Override
        public int getCount() {
            // Uses the four default pages when there is no response or its quantity is missing or
            // not positive. Otherwise the count is the list size, not the quantity. getItem
            // applies the same test, so counts and pages always agree.
            if (wsGetImagesActivesResponseVo == null || wsGetImagesActivesResponseVo.getQuantity() == null || wsGetImagesActivesResponseVo.getQuantity() <= 0) {
                return ImagesDefaultCarouselFragment.DEFAULT_NUM_ITEMS;
            } else {
                return wsGetImagesActivesResponseVo.getListImagesActives().size();
            }
        }

        @Override
        public Fragment getItem(int position) {
            if (wsGetImagesActivesResponseVo == null || wsGetImagesActivesResponseVo.getQuantity() == null || wsGetImagesActivesResponseVo.getQuantity() <= 0) {
                return ImagesDefaultCarouselFragment.create(position);
            } else {
                return ImagesCarouselFragment.create(wsGetImagesActivesResponseVo.getListImagesActives().get(position));
            }
        }

        public boolean isEmpty() {
            // True only in the list branch with an empty list, because the fallback branch returns
            // four.
            return getCount() == 0;
        }
    }

}
