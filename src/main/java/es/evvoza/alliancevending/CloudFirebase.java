package es.evvoza.alliancevending;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Lazily created singleton that holds one Firestore instance for all log writes.
 */
public class CloudFirebase {
    private static CloudFirebase instance;
    private FirebaseFirestore db;

    public static CloudFirebase getInstance() {
        if (instance == null) {
            instance = new CloudFirebase();
        }
        return instance;
    }

    private CloudFirebase() {
        db = FirebaseFirestore.getInstance();
    }

    /**
     * Guarda en firebase
     * @param email userName del cliente
     * @param idCard en caso ya tenga una tarjeta registrado, jala el idCard
     * @param card el número de la tarjeta
     * @param ws Nombre del ws (metodo)
     * @param hayError bandera para verificar si este evento tiene un error.
     * @param request JSON que se envia en el método (ws)
     * @param response RESPUESTA JSON del método (ws)
     * @param timeResponse tiempo en milisegundos que demora el método
     * @param fxCreation fecha en milisegundos del evento
     * @param context Contexto
     */
    public void addData(String email, Integer idCard, String card, String ws, Boolean hayError, String request, String response, Long timeResponse, Long fxCreation, Context context) {
        String versionApp;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionApp = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package cannot be found, a fixed version string is stored so the entry is
            // still written.
            versionApp = "1.6";
        }
        // One document per web-service call; null arguments are stored as null fields.
        Map<String, Object> logEntry = new HashMap<>();
        logEntry.put("SO", "Android");
        logEntry.put("VerAPP", versionApp);
        logEntry.put("WS", ws);
        logEntry.put("hayError", hayError);
        logEntry.put("email", email);
        logEntry.put("idCard", idCard);
        logEntry.put("card", card);
        logEntry.put("fxCreation", fxCreation);

        // fxCreation must not be null, because unboxing it for new Date throws
        // NullPointerException. A readable date with the device's time zone offset is kept next to
        // the raw milliseconds.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault());
        String strDate = sdfDate.format(new Date(fxCreation));

        logEntry.put("fxCreationDate", strDate);
        logEntry.put("timeResponse", timeResponse);

        logEntry.put("Request", request);
        logEntry.put("Response", response);

        // The write is asynchronous. addData returns before it completes, and both success and
        // failure are only logged.
        db.collection("Logs")
                .add(logEntry)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        Log.d("CloudFirebase", "DocumentSnapshot added with ID: " + documentReference.getId());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("CloudFirebase", "Error adding document", e);
                    }
                });
    }
}
