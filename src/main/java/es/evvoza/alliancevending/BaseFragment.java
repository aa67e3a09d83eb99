package es.evvoza.alliancevending;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * Base fragment of the app's screens. Loading, toasts and events go through the host BaseActivity;
 * when the fragment is not attached to one, they do nothing.
 */
public class BaseFragment extends Fragment {

    protected void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    protected void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    protected void showToast(@StringRes int message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(message);
        }
    }

    protected void recordEvent(String event) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).recordEvent(event);
        }
    }
}
