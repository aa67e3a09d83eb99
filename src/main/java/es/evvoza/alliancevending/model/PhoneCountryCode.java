package es.evvoza.alliancevending.model;

import android.content.Context;

import es.evvoza.alliancevending.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A country of the phone prefix selector: its ISO code ("ES"; lower-cased, the name of its flag
 * drawable), its dial code ("+34") and its Spanish name.
 */
public class PhoneCountryCode {

    private final String code;
    private final String dialCode;
    private final String nameES;

    public PhoneCountryCode(String code, String dialCode, String nameES) {
        this.code = code;
        this.dialCode = dialCode;
        this.nameES = nameES;
    }

    public String getCode() {
        return code;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getNameES() {
        return nameES;
    }

    /**
     * Reads res/raw/phone_country_codes.txt, one country a line as "code;dialCode;nameES", in the
     * file's order (Spain first). The list is mutable.
     */
    public static List<PhoneCountryCode> getList(Context context) {
        List<PhoneCountryCode> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.phone_country_codes), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split(";");
                if (fields.length == 3) {
                    list.add(new PhoneCountryCode(fields[0], fields[1], fields[2]));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("phone_country_codes", e);
        }
        return list;
    }
}
