/*
 * Adapts a list of phone country codes for a spinner, and the closed spinner and its dropdown both
 * build rows the same way. Each row reuses a recycled view or inflates phone_code_item. It then
 * loads a flag drawable whose name is the country code in lowercase, and shows the dial code
 * beside it. When an item has no country code, both the flag and the dial code are hidden.
 */
package es.evvoza.alliancevending.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.model.PhoneCountryCode;

import java.util.List;

public class PhoneCodeSpinnerAdapter extends ArrayAdapter<PhoneCountryCode> {

    /********************************************************
     * CONSTRUCTORS
     ********************************************************/

    public PhoneCodeSpinnerAdapter(List<PhoneCountryCode> items, Context context) {
        // The layout resource is 0 because both view methods are overridden and inflate their own
        // row layout.
        super(context, 0, items);
    }

    /********************************************************
     * OVERRIDE METHODS
     ********************************************************/

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    /**
     * Dropdown rows use the same layout and binding as the selected view.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    /********************************************************
     * Private Methods
     ********************************************************/

    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a missing one is inflated, without attaching it to
        // the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.phone_code_item, parent, false);
        }

        // Get the views and the data item for this position
        ImageView imageView = convertView.findViewById(R.id.id_image_view_pos_phone_code_item);
        TextView textView = convertView.findViewById(R.id.id_text_view_pos_phone_code_item);
        PhoneCountryCode phoneCountryCode = getItem(position);

        // Populate the data into the template view using the data object
        if (phoneCountryCode != null) {
            if (phoneCountryCode.getCode() != null
                    && !phoneCountryCode.getCode().isEmpty()) {
                // The drawable is found by name at run time, so a code "ES" looks up a drawable
                // called "es" in this app's package; getIdentifier returns 0 when no drawable has
                // that name.
                int resId = getContext().getResources()
                        .getIdentifier(phoneCountryCode.getCode().toLowerCase(), "drawable", getContext().getPackageName());
                Glide.with(getContext())
                        .asBitmap()
                        .load(resId)
                        .into(imageView);
                // The image and the text are always shown or hidden together, depending only on
                // whether a country code is present.
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
            }
            // The dial code is set in both branches, so a recycled row never keeps the previous
            // item's text, even while hidden.
            textView.setText(phoneCountryCode.getDialCode());
        }

        // Return the completed view to render on screen
        return convertView;
    }

}
