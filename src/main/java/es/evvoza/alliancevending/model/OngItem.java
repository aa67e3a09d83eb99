/*
 * Builds display records for a fixed set of entries picked by int keys. Each record holds a name,
 * content, legal text, price, SMS text, phone and a logo drawable. Factory.create resolves every
 * text from string resources through the given Context, so the values reflect that Context's
 * configuration when they are created. The constructor is private, so create is the only way to
 * get an instance, and each record is immutable afterwards.
 */
package es.evvoza.alliancevending.model;

import android.content.Context;

import es.evvoza.alliancevending.R;

import java.util.ArrayList;
import java.util.List;

public class OngItem {

    /**
     * These are the keys Factory.create recognises; any other int is ignored there.
     */
    public static final int CEAR = 1;
    public static final int SAVE_THE_CHILDREN = 2;
    public static final int AECC = 3;
    public static final int COMITE_EMERGENCIA = 4;

    /**
     * All strings here are resolved text, not resource ids; imgRes, by contrast, is a drawable
     * resource id.
     */
    private final String name;
    private final String content;
    private final String legals;
    private final String price;
    private final String sms;
    private final String phone;
    private final int imgRes;

    /**
     * Private, so instances come only from Factory.create, each built from one matching set of
     * resources.
     */
    private OngItem(String name, String content, String legals, String price, String sms, String phone, int imgRes) {
        this.name = name;
        this.content = content;
        this.legals = legals;
        this.price = price;
        this.sms = sms;
        this.phone = phone;
        this.imgRes = imgRes;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getLegals() {
        return legals;
    }

    public String getPrice() {
        return price;
    }

    public String getSms() {
        return sms;
    }

    public String getPhone() {
        return phone;
    }

    public int getImgRes() {
        return imgRes;
    }

    public static class Factory
    {
        /**
         * Returns one record per recognised key, in argument order. Duplicate keys give duplicate
         * records, and unknown keys are skipped because the switch has no default. No keys give an
         * empty list. For example, create(ctx, 2, 9, 1) yields two records, for keys 2 and then 1.
         * Each call reads the resources afresh.
         */
        public static List<OngItem> create(Context context, int ... keys)
        {
            List<OngItem> ongItems = new ArrayList<>();

            for(int key: keys)
            {
                switch (key) {

                    case CEAR:
                        // Each case reads six strings from one naming group plus that group's
                        // logo. Adding a key means adding a matching group of string resources and
                        // a drawable.
                        ongItems.add(new OngItem(context.getResources().getString(R.string.ong_name_cear),
                                context.getResources().getString(R.string.ong_content_cear),
                                context.getResources().getString(R.string.ong_legals_cear),
                                context.getResources().getString(R.string.ong_price_cear),
                                context.getResources().getString(R.string.ong_sms_cear),
                                context.getResources().getString(R.string.ong_phone_cear),
                                R.drawable.ic_logo_cear));
                        // Without the break, control would fall into the next case and add a
                        // second, different record for the same key.
                        break;

                    case SAVE_THE_CHILDREN:
                        ongItems.add(new OngItem(context.getResources().getString(R.string.ong_name_save),
                                context.getResources().getString(R.string.ong_content_save),
                                context.getResources().getString(R.string.ong_legals_save),
                                context.getResources().getString(R.string.ong_price_save),
                                context.getResources().getString(R.string.ong_sms_save),
                                context.getResources().getString(R.string.ong_phone_save),
                                R.drawable.ic_logo_save_children));
                        break;

                    case AECC:
                        ongItems.add(new OngItem(context.getResources().getString(R.string.ong_name_aecc),
                                context.getResources().getString(R.string.ong_content_aecc),
                                context.getResources().getString(R.string.ong_legals_aecc),
                                context.getResources().getString(R.string.ong_price_aecc),
                                context.getResources().getString(R.string.ong_sms_aecc),
                                context.getResources().getString(R.string.ong_phone_aecc),
                                R.drawable.ic_logoaecc));
                        break;

                    case COMITE_EMERGENCIA:
                        ongItems.add(new OngItem(context.getResources().getString(R.string.ong_name_comite_emergencia),
                                context.getResources().getString(R.string.ong_content_comite_emergencia),
                                context.getResources().getString(R.string.ong_legals_comite_emergencia),
                                context.getResources().getString(R.string.ong_price_comite_emergencia),
                                context.getResources().getString(R.string.ong_sms_comite_emergencia),
                                context.getResources().getString(R.string.ong_phone_comite_emergencia),
                                R.drawable.ic_logo_comite_emergencia));
                        break;
                }
            }

            return ongItems;
        }
    }
}
