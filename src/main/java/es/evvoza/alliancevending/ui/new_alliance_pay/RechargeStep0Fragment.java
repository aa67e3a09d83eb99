/*
 * Plain fragment that inflates the recharge step-one layout binding and runs its click setup once
 * the view has been created.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import es.evvoza.alliancevending.databinding.FragmentRechargeStep1Binding;

public class RechargeStep0Fragment extends Fragment {
    FragmentRechargeStep1Binding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root view itself.
        this.binding = FragmentRechargeStep1Binding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setClicks();
    }

    private void setClicks() {
    }
}
