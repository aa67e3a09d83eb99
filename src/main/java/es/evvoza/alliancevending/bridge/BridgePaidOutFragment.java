/*
 * Bottom-anchored dialog, full width and with a transparent window, showing an HTML-formatted
 * message and a button that closes it.
 */
package es.evvoza.alliancevending.bridge;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.FragmentBridgePaidOutBinding;

public class BridgePaidOutFragment extends DialogFragment {

    // #region Views
    private FragmentBridgePaidOutBinding binding;
    // #endregion

    // #region Init
    public BridgePaidOutFragment() {
    }

    public static DialogFragment newInstance() {
        return new BridgePaidOutFragment();
    }
    // #endregion

    // #region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window settings are applied before the view is returned, while the dialog still has no
        // content, which requestFeature needs.
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requireDialog().getWindow().setGravity(Gravity.BOTTOM);

        binding = FragmentBridgePaidOutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The string resource holds markup, which FROM_HTML_MODE_LEGACY renders with legacy block
        // spacing.
        binding.idTextViewBridgePaidOutMessage.setText(
                Html.fromHtml(
                        getString(R.string.bridge_paid_out_message),
                        Html.FROM_HTML_MODE_LEGACY
                )
        );
        binding.idTextViewBridgePaidOutMessage.setOnClickListener(v -> goToLink());
        // The button only dismisses the dialog.
        binding.idButtonBridgePaidOut.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set in onStart, once the dialog window is showing, so full width and wrapped height
        // replace the theme's defaults.
        requireDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no view after destruction; binding is only valid between
        // onCreateView and onDestroyView.
        binding = null;
    }
    // #endregion

    private void goToLink() {
    }
}
