/*
 * Stateless helpers for dates in three fixed patterns, euro prices, Base64 images, hex bytes and
 * text-to-double conversion.
 */
package es.evvoza.alliancevending.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.StringDef;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FnCommons {

    public static final String SHORT = "dd/MM/yy";
    public static final String LONG = "dd-MM-yyyy hh:mm:ss a";
    public static final String RECHARGE = "yyyy-MM-dd HH:mm:ss.SS";

    /**
     * Lint flags other literals passed to annotated format parameters; nothing is checked at run
     * time.
     */
    @StringDef({SHORT,LONG,RECHARGE})
    @interface DateFormats {}

    public static String getToday() {
        return getStringFromDate(Calendar.getInstance().getTime(), SHORT);
    }

    public static String getToday(String format) {
        return getStringFromDate(Calendar.getInstance().getTime(), format);
    }

    public static String getStringFromDate(Date date, @DateFormats String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // Upper-casing puts LONG's AM/PM marker in capitals.
        return dateFormat.format(date).toUpperCase(Locale.ROOT);
    }

    public static Date getDateFromString(String date, @DateFormats String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date finalDate = null;

        try {
            finalDate = dateFormat.parse(date);
        } catch (ParseException ex) {
            Log.e("FnCommons", "getDateFromString: " + ex, ex);
        }
        // Null when the text does not match the format.
        return finalDate;
    }

    public static String formatPrice (Float precio) {
        if(precio != null) {
            // Two decimals in the default locale plus the euro sign: 3.5f gives 3.50€ or 3,50€
            // depending on the decimal separator.
            return String.format(Locale.getDefault(), "%.2f\u20ac", precio);
        }
        return "";
    }

    public static Bitmap decodeBase64(String input) {
        if (input == null || input.isEmpty())
            return null;

        // Flag 0 is Base64.DEFAULT; BitmapFactory returns null if the bytes are not a decodable
        // image.
        byte[] decodedByte = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits forms one byte, high digit shifted four bits: "1A" gives
            // (1<<4)+10 = 26. Input needs an even length.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public static double stringToDouble(String text){

            double resultado = 0.0;
            try {
                // Null, empty or unparsable text gives 0.0; parseDouble needs a dot, so "2,5"
                // gives 0.0 while "2.5" gives 2.5.
                if(text != null && !text.isEmpty()){
                    resultado = Double.parseDouble(text);
                }
            } catch (NumberFormatException e) {

            }

            return resultado;

    }

}
