/*
 * Turns Retrofit results into three outcomes that subclasses implement: success, an error with a
 * message, and an expired session. A 2xx body is judged by what it contains: a WsResponseVo by its
 * msgError text, a raw ResponseBody by its content type, and anything else passes as success.
 * Non-2xx responses and transport failures become errors with localized strings from the stored
 * Context. The one exception is the message marking a missing token, which goes to
 * onExpiredSession whether it arrives in a 2xx or a 400 body. writeResponseBodyToDisk is a
 * standalone helper that saves a downloaded body as a PDF file.
 */
package es.evvoza.alliancevending.comm;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm_models.WsResponseVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiAllianceCallback<T> implements Callback<T> {
    private final static String TAG = "ApiAllianceCallback";
    private final Context context;

    /**
     * Only the context is kept; it supplies the localized error strings, so it must be non-null
     * whenever an error path runs.
     */
    public ApiAllianceCallback(Request request, String endpoint, Context context) {
        this.context = context;
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError(String msgError);

    public abstract void onExpiredSession(String msgError);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.isSuccessful() && response.code() >= 200 && response.code() <= 299) {
            T body = response.body();
            if (body != null) {

                String msgError = null;
                ResponseBody responseBody = null;
                // A WsResponseVo reports its outcome in msgError even under HTTP 2xx; one whose
                // msgError is null skips both branches below and counts as success.
                if (body instanceof WsResponseVo) {
                    msgError = ((WsResponseVo) body).getMsgError();
                } else if (body instanceof ResponseBody) {
                    responseBody = (ResponseBody) body;
                }

                // Matching ignores case. Each listed message is an accepted outcome, the token
                // message means the session ended, and any other text is passed verbatim to
                // onError.
                if (msgError != null) {
                    if (msgError.equalsIgnoreCase("AlliancePay disponible")) {
                        this.onSuccess(call, response);
                    } else if (msgError.equalsIgnoreCase("Tarjeta disponible")) {
                        this.onSuccess(call, response);
                    } else if (msgError.equalsIgnoreCase("AlliancePay asignado correctamente")) {
                        this.onSuccess(call, response);
                    } else if (msgError.equalsIgnoreCase("Tarjeta asignada correctamente")) {
                        this.onSuccess(call, response);
                    }  else if (msgError.equalsIgnoreCase("El token y usuario existen")) {
                        this.onSuccess(call, response);
                    } else if (msgError.equalsIgnoreCase("200 OK")) {
                        this.onSuccess(call, response);
                    } else if (msgError.equalsIgnoreCase("El usuario no ha recibido notificaciones")) {
                        this.onSuccess(call, response);
                    }
                    else if (msgError.equalsIgnoreCase("Máquina encontrada")) {
                        this.onSuccess(call, response);
                    }
                    else if (msgError.equalsIgnoreCase("Petición registrada")) {
                        this.onSuccess(call, response);
                    }
                    else if (msgError.equalsIgnoreCase("El token no existe")) {
                        this.onExpiredSession(msgError);
                    } else {
                        this.onError(msgError);
                    }
                } else  if (responseBody != null) {
                    String errorJson = null;
                    if (responseBody.contentType() != null) {
                        // Un cuerpo JSON en lugar de un fichero indica un error del servidor
                        if ("application".equals(responseBody.contentType().type()) && "json".equals(responseBody.contentType().subtype())) {
                            try {
                                // string() consumes the body; if reading fails, errorJson stays
                                // null and onError receives null.
                                errorJson = responseBody.string();
                            } catch (Exception e) {
                                Log.e(TAG, "onResponse: ", e);
                            }
                            onError(errorJson);
                        } else {
                            // A non-JSON body such as a PDF reaches onSuccess unread, so the
                            // subclass can still stream it, e.g. through writeResponseBodyToDisk.
                            onSuccess(call, response);
                        }
                    } else {
                        // A body without a content type is treated as a successful download.
                        onSuccess(call, response);
                    }
                } else  {
                    this.onSuccess(call, response);
                }
            } else {
                // A 2xx response without a body.
                this.onError(context.getString(R.string.server_error_no_response));
            }
        } else {

            // Only 400 responses are parsed; Gson returns null for an empty error body, and the
            // null checks below send that case to the generic server_error.
            if (response.code() == 400) {
                Gson gson = new GsonBuilder().create();
                WsResponseVo mError = new WsResponseVo();
                try {
                    // If reading or parsing the error body fails, the default WsResponseVo is
                    // kept and its msgError decides the branch.
                    mError = gson.fromJson(response.errorBody().string(), WsResponseVo.class);
                } catch (IOException | JsonParseException e) {
                    //handle failure to read error
                }

                if (mError != null && mError.getMsgError() != null && mError.getMsgError().equalsIgnoreCase("El token no existe")) {
                    this.onExpiredSession(mError.getMsgError());
                } else if (mError != null && mError.getMsgError()!=null && !mError.getMsgError().equalsIgnoreCase("")) {
                    this.onError(mError.getMsgError());
                } else {
                    this.onError(context.getString(R.string.server_error));
                }
            } else if (response.code() == 404){
                this.onError(context.getString(R.string.server_error));
            } else {
                this.onError(context.getString(R.string.server_error));
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The try keeps an exception thrown by a subclass's onError from escaping Retrofit's
        // callback; such an exception is only printed.
        try {
            t.printStackTrace();
            // Gson's message about finding an object where an array was expected is reported as a
            // parse error; every other failure, timeouts included, is reported as a connection
            // error.
            if (t.getMessage()!=null &&t.getMessage().startsWith("java.lang.IllegalStateException: Expected BEGIN_ARRAY but was BEGIN_OBJECT"))
                this.onError(context.getString(R.string.server_error_parse));
            else {
                this.onError(context.getString(R.string.server_error_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   public static File writeResponseBodyToDisk(Context context, ResponseBody body) {
       // The file is named by the current time in milliseconds and placed in the app's external
       // Documents directory.
       File pdfFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + System.currentTimeMillis() + ".pdf");

       try (InputStream inputStream = body.byteStream();
            OutputStream outputStream = new FileOutputStream(pdfFile)) {
           byte[] buffer = new byte[4096];

           boolean end = false;
           // Copies in 4096-byte chunks until read returns -1; try-with-resources closes both
           // streams on every path.
           while (!end) {
               int read = inputStream.read(buffer);

               if (read == -1) {
                   end = true;
                   continue;
               }

               outputStream.write(buffer, 0, read);
           }

           outputStream.flush();
       } catch (IOException e) {
           Log.e(TAG, "writeResponseBodyToDisk: ", e);
           // On any read or write error, null is returned instead of the file.
           return null;
       }

       return pdfFile;
   }

}
