/*
 * Shows the account-creation step where the user picks one area from a list loaded from the
 * server. On view creation it restores any area id kept in NewAccountStateStorage, then requests
 * the areas and fills the list, marking the restored id as selected. idAreaSelected is the shared
 * state: the restore, the list's selection callback and the Andorra default all write it, and it
 * decides whether continue is enabled. Continue saves the id, dismisses the sheet and tells the
 * host activity to go on, while back or cancel report onBack with this sheet's tag.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.adapter.AreaAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsGetAreasResponseVo;
import es.evvoza.alliancevending.model.AreaItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewAccountCommunityBottomSheetFragment extends BottomSheetDialogFragment {

    private OnActionListener listener;
    private RecyclerView areaRecyclerView;
    private WsGetAreasResponseVo wsGetAreasResponseVo;
    /**
     * Null until an area is restored from storage, chosen in the list or defaulted at continue; it
     * is boxed so that null can mean no choice yet.
     */
    private Integer idAreaSelected;

    private Button continueButton;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnActionListener; any other host fails here with a
        // RuntimeException as soon as the sheet is attached.
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnActionListener");
        }

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            // Cancelling the dialog, as by tapping outside it, is reported to the host the same
            // way as the back button, with this fragment's tag.
            listener.onBack(getTag());
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_account_community_bottom_sheet, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        areaRecyclerView = view.findViewById(R.id.recycler_view_new_account_area);

        ImageButton backButton = view.findViewById(R.id.btn_back);
        continueButton = view.findViewById(R.id.id_button_new_account_area_continue);

        //Coprueba si "newAccountArea" tiene algún valor (sería idArea)
        NewAccountStateStorage newAccountStateStorage = NewAccountStateStorage.getInstance(getContext());
        // The stored value is read before the list arrives, so a returning user can press continue
        // at once.
        if (newAccountStateStorage.getNewAccountIdArea() != null) {
            idAreaSelected = newAccountStateStorage.getNewAccountIdArea();
            continueButton.setEnabled(true);
        } else {
            continueButton.setEnabled(false);
        }


        backButton.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onBack(getTag());
            }
        });


        continueButton.setOnClickListener(v -> {

            if (checkAreaSelected()) {
                //Guardar área en "newAccountIdArea"
                NewAccountStateStorage newAccountStateStorage2 = NewAccountStateStorage.getInstance(getContext());
                newAccountStateStorage2.setNewAccountIdArea(idAreaSelected);
                newAccountStateStorage2.saveState(getContext());
                if (listener != null) {
                    dismiss();
                    listener.onContinue();
                }
            }
        });

        // The request starts only after the views and the restored selection are set, because the
        // response handler reads both.
        getAreasWs();

    }


    private void getAreasWs() {

        Call<WsGetAreasResponseVo> call = ApiAllianceAdapter.getApiService().getAreas("CODE100");
        call.enqueue(new ApiAllianceCallback<WsGetAreasResponseVo>(call.request(), "GET AREAS", getContext()) {


            @Override
            public void onSuccess(@NonNull Call<WsGetAreasResponseVo> call, @NonNull Response<WsGetAreasResponseVo> response) {


                // The body is kept in a field as well as passed on; a null body is handled inside
                // updateListAreas with an error toast.
                wsGetAreasResponseVo = response.body();

                updateListAreas(wsGetAreasResponseVo);

            }

            @Override
            public void onError(@Nullable @org.jetbrains.annotations.Nullable String errorMsg) {
                if (getActivity() == null) {
                    return;
                }
                if (errorMsg != null) {
                    ((NewAccountActivity) getActivity()).showToast(errorMsg);
                } else {
                    ((NewAccountActivity) getActivity()).showToast(R.string.new_account_area_error);
                }
            }

            @Override
            public void onExpiredSession(@NonNull @org.jetbrains.annotations.NotNull String errorCode) {

            }

        });
    }

    private void updateListAreas(WsGetAreasResponseVo wsGetAreasResponseVo) {
        if (wsGetAreasResponseVo != null) {
            areaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            List<AreaItem> areas = new ArrayList<>();
            // Each area becomes an item whose selected flag is true only when its id equals
            // idAreaSelected; with a stored id of 3 and areas 1, 3 and 5, only area 3 starts
            // marked.
            for (WsGetAreasResponseVo.WsAreaVo area : wsGetAreasResponseVo.getListAreas()) {
                areas.add(new AreaItem(area.getIdArea(), area.getArea(),
                        (idAreaSelected == null)
                                ? false
                                : idAreaSelected.equals(area.getIdArea())
                )
                );
            }

            AreaAdapter adapter = new AreaAdapter(areas);
            // A tap in the list replaces the chosen id and enables continue; nothing is written to
            // storage until continue is pressed.
            adapter.setOnAreaSelectedListener(selectedArea -> {
                idAreaSelected = selectedArea;
                continueButton.setEnabled(true);
            });
            areaRecyclerView.setAdapter(adapter);


            if (idAreaSelected != null) {
                continueButton.setEnabled(true);
            }

        } else {
            ((NewAccountActivity) getActivity()).showToast(R.string.new_account_area_error);
        }
    }


    private boolean checkAreaSelected() {
        if (idAreaSelected == null) {
            // A missing choice blocks the step with a toast in every build except Andorra, whose
            // default is then saved by the continue handler like a picked area.
            if ((BuildConfig.isAndorra)) {
                // En Andorra se asigna el área 6 por defecto
                idAreaSelected = 6;
                return true;
            } else if ((BuildConfig.isAlliance)) {
                ((NewAccountActivity) getActivity()).showToast(R.string.new_account_need_area);
                return false;
            } else {
                ((NewAccountActivity) getActivity()).showToast(R.string.new_account_need_area);
                return false;
            }
        }
        return true;

    }


    /**
     * Callbacks the host activity implements: onBack gets the tag of the sheet being left,
     * onContinue moves to the next step.
     */
    public interface OnActionListener {
        void onBack(String bottomSheetTag);

        void onContinue();

    }

}
