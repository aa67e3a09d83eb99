/*
 * Shows a bottom sheet that offers to resend the account verification email. Cancel only dismisses
 * the sheet. Resend enqueues an asynchronous request that carries the stored client JWT, then
 * dismisses right away without waiting for the reply. The request's callbacks are empty, so
 * neither a success nor a failure is shown to the user.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCheckCodeRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.FragmentPendingVerificationDialogBinding;

import retrofit2.Call;
import retrofit2.Response;

public class PendingVerificationDialogFragment extends BottomSheetDialogFragment {


    private FragmentPendingVerificationDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentPendingVerificationDialogBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        setClicks();
    }

    private void setClicks() {

        binding.llPendingVerificationCancel.setOnClickListener(view -> dismiss());

        binding.llPendingVerificationResendMail.setOnClickListener(view -> resendEmailPendingVerification());
    }

    private void resendEmailPendingVerification() {

        // The call is enqueued before dismiss() runs, and Retrofit's enqueue does not tie the
        // request to this fragment, so closing the sheet does not cancel the request.
        sendVerificationEmailWs();

        dismiss();
    }

    private void sendVerificationEmailWs() {

        final Call<WsResponseVo> wsCallSendVerifyEmail;
        // getContext() is read here while the sheet is still attached, because dismiss() follows
        // right after. The request body is built with a null value.
        wsCallSendVerifyEmail = ApiAllianceAdapter.getApiService()
                .sendVerifyEmailWS("CODE100", StateStorage.getInstance(getContext()).getClientJWT(),
                        new WsCheckCodeRequestVo(null));

        // The request and its label string are passed to ApiAllianceCallback together with the
        // context captured above.
        wsCallSendVerifyEmail.enqueue(new ApiAllianceCallback<WsResponseVo>(wsCallSendVerifyEmail.request(), "SOLICITAR VERIFICACION EMAIL)", getContext()) {
            // All three outcomes are ignored on purpose, since the sheet is already being
            // dismissed when the reply arrives.
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onExpiredSession(String error) {

            }
        });
    }
}
