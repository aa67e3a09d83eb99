/*
 * Records diagnostic text in two ways. addText appends a timestamped line to log_file.txt in an
 * alliance folder under the shared Documents directory and echoes it to logcat, all on the
 * caller's thread. addTextServer sends the text, a class label, the stored client email, the
 * selected card and a tablet flag to the remote digital-log service, and returns without waiting.
 */
package es.evvoza.alliancevending.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsLogDigitalRequestVo;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class FileLog {

    public static void addText(String text) {
        Log.i("FileLog1 ",text==null?"":text);
        File dir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS)+"/alliance/");

        if (!dir.exists()) {
            try {
                // Creates only the final alliance folder; if that fails, the FileWriter below
                // throws and the line is lost after a printed stack trace.
                dir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File file = new File(dir, "log_file.txt");
        // Local time on a 12-hour clock followed by an AM/PM marker, then the text, with null
        // written as empty.
        String line = DateFormat.format("yyyy-MM-dd hh:mm:ss a", new Date()).toString()+" - "+(text==null?"":text);

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Adds a line to the file
        try {
            // Append mode keeps earlier lines; close flushes the buffered line to disk.
            BufferedWriter buf = new BufferedWriter(new FileWriter(file, true));
            buf.append(line);
            buf.newLine();
            buf.close();

           Log.i("FileLog",line);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void addTextServer(String text,final String clase,Context c) {
        Log.i("FileLog1 ",text==null?"":text);
        StateStorage storage = StateStorage.getInstance(c.getApplicationContext());
        WsCardVo wscard = storage.getClientCard(storage.getClientIdCardSelected());
        if(wscard!=null)
            wscard.getCard();
        // The card text comes from the card stored under the selected id and is null when none is
        // stored; the id itself is sent alongside.
        String numTarjetaMascara = wscard!=null?wscard.getCard():null;
        Integer numeroCorto = storage.getClientIdCardSelected();

        boolean isTablet = c.getResources().getBoolean(R.bool.param_is_tablet);
        Call<Void> call = ApiAllianceAdapter.getLogDigitalService().logDigitalWS(new WsLogDigitalRequestVo(storage.getClientEmail(), clase,text,numTarjetaMascara,numeroCorto,isTablet));
        // Queued asynchronously; all three callbacks are empty, so success, errors and expired
        // sessions leave no trace here.
        call.enqueue(new ApiAllianceCallback<Void>(call.request(),"LOG DIGITAL",c) {
            @Override
            public void onSuccess(Call<Void> call, Response<Void> rawResponse) {}

            @Override
            public void onError(String message) {}

            @Override
            public void onExpiredSession(String message) {}
        });
    }
}
