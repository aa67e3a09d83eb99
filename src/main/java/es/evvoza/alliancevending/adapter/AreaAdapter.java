/*
 * Shows areas as a single-choice list of radio buttons and reports the chosen area's id.
 * selectedPosition is the only selection state: the constructor seeds it from the items' selected
 * flags, each click moves it, and onBindViewHolder draws every row from it rather than from the
 * flags. getSelectedItem and getIdSelectedItem read the same field, so they reflect the latest
 * click.
 */
package es.evvoza.alliancevending.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.model.AreaItem;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {

    private List<AreaItem> items;
    /**
     * NO_POSITION means nothing is chosen. The items' own selected flags are not updated when this
     * field changes.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private OnAreaSelectedListener listener;

    public AreaAdapter(List<AreaItem> items) {
        this.items = items;
        // If several items are flagged as selected, the last one wins: for flags false, true, true
        // the starting position is 2.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSelected()) {
                selectedPosition = i;
            }
        }
    }

    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        AreaItem item = items.get(position);
        holder.radioButton.setText(item.getAreaName());

        /* Marca el campo según su estado de selección */
        if(position == selectedPosition){
            holder.radioButton.setChecked(true);
            holder.itemView.setEnabled(true);
            holder.radioButton.setSelected(true);
        }else{
            holder.radioButton.setChecked(false);
            holder.itemView.setEnabled(false);
            holder.radioButton.setSelected(false);
        }

        holder.radioButton.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, because the
            // row may have moved since it was bound.
            int adapterPosition = holder.getAdapterPosition();

            if (adapterPosition == RecyclerView.NO_POSITION) return;

            int previousSelectedPosition = selectedPosition;
            selectedPosition = adapterPosition;

            // Actualizar la UI
            notifyItemChanged(previousSelectedPosition);
            notifyItemChanged(selectedPosition);

            //mandar id del area seleccionada
            if (listener != null) {
                listener.onAreaSelected(items.get(selectedPosition).getIdArea());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Método para obtener el item seleccionado
    public AreaItem getSelectedItem() {
        // Returns null while no row is selected.
        return selectedPosition != RecyclerView.NO_POSITION ? items.get(selectedPosition) : null;
    }

    //Mandar id del item seleccionado
    public Integer getIdSelectedItem() {
        return selectedPosition != RecyclerView.NO_POSITION ? items.get(selectedPosition).getIdArea() : null;
    }

    // Interfaz para manejar la selección del área
    public interface OnAreaSelectedListener {
        /**
         * Receives the id of the newly chosen area on every click, including a repeat click on the
         * same row.
         */
        void onAreaSelected(int areaItemId);
    }

    public static class AreaViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        public AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.id_radio_button_area);
        }
    }
}
