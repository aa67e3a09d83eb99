/*
 * Routes each message to the server file log through FileLog when a Context is given, to logcat,
 * and, once setUiDestination has attached a TextView, to an on-screen list of timestamped lines.
 * log is the single path; logException turns an exception into two log calls. mBuffer is shared
 * scratch space used only under its own lock, and mInfoViewBuffer holds the text shown in the
 * view.
 */
package es.evvoza.alliancevending.utils.legic_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import es.evvoza.alliancevending.utils.FileLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogManager {
    /**
     * Each view line is stamped as hour, minute, second and milliseconds, e.g. 14:03:07.250.
     */
    private static final DateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);
    private static final int MAX_LOG_LINES = 1000;
    private static final String mTag = "LEGIC-SDK-QUICKSTART";
    private final StringBuilder mBuffer = new StringBuilder();
    private final StringBuilder mInfoViewBuffer = new StringBuilder();

    /**
     * Stays null until setUiDestination is called; while null, log stops after logcat and skips
     * the view buffer.
     */
    private TextView mUiDestination = null;
    /**
     * Bound to the looper of the thread that builds this LogManager, so posted view updates run
     * there; building it on a thread without a looper throws.
     */
    private final Handler mUiHandler = new Handler();

    public void setUiDestination(final TextView uiDestination) {
        mUiDestination = uiDestination;
        // Shows whatever has been buffered so far at once; a null argument throws here.
        mUiDestination.setText(mInfoViewBuffer);
    }

    public void clearInfoViewBuffer() {
        mInfoViewBuffer.setLength(0);
    }

    public void logException(final Exception ex, final Context context) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // With a cause, the summary names it, and the cause's trace is written after the main
        // trace into the same writer.
        if (ex.getCause() != null) {
            log(LogLevel.LogLevelError, "EXCEPTION", ex.getMessage() + " caused by " + ex.getCause(), context);
            ex.printStackTrace(pw);
            ex.getCause().printStackTrace(pw);
        } else {
            log(LogLevel.LogLevelError, "EXCEPTION", ex.getMessage(), context);
            ex.printStackTrace(pw);
        }

        // The traces go out as a second entry with a null context, so logcat shows them without
        // the level prefix.
        log(LogLevel.LogLevelError, null, sw.toString(), context);
    }

    /**
     * Log a message.
     * @param messageLevel message level
     * @param pContext context of the message (will be omitted when null)
     * @param pMsg message
     */
    public void log(LogLevel messageLevel, String pContext, String pMsg, Context context) {
        try {
            if (context != null) {
                FileLog.addTextServer(pMsg, pContext, context);
            }

            // logcat
            synchronized (mBuffer) {
                mBuffer.setLength(0);

                // With a context the line reads e.g. "- EXCEPTION ERROR: boom".
                if (null == pContext) {
                    mBuffer.append(String.format("%s", pMsg));
                }
                else {
                    mBuffer.append(String.format("- %s %s %s", pContext, messageLevel, pMsg));
                }

                Log.v(mTag, mBuffer.toString());
            }

            if (null == mUiDestination) {
                return; // we don't own a text view for logging... no need to create application layer log string
            }

            final String viewMsg;
            synchronized (mBuffer) {
                mBuffer.setLength(0);
                mBuffer.append(String.format("%s", pMsg));
                viewMsg = mBuffer.toString();
            }

            // Info-View
            synchronized (mInfoViewBuffer) {
                // Splitting on any line-break style counts the buffered lines; past 1000 the whole
                // buffer is wiped, so the view restarts with the new line.
                if (mInfoViewBuffer.toString().split("\r\n|\r|\n").length > MAX_LOG_LINES) {
                    clearInfoViewBuffer();
                }

                String logString = "[" + sdf.format(new Date()) + "] " + viewMsg + "\n";

                mInfoViewBuffer.append(logString);

                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    mUiDestination.setText(mInfoViewBuffer.toString());
                } else {
                    mUiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The posted task reads the buffer when it runs, outside the lock, so
                            // it may show lines appended later.
                            try {
                                mUiDestination.setText(mInfoViewBuffer.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any failure goes to logcat and is swallowed, so log never throws to its caller.
            Log.e("LogManager", "Error in log()", e);
        }
    }

    /**
     * Log level of an message.
     */
    public enum LogLevel {
        /**
         * Error message.
         */
        LogLevelError(0),

        /**
         * Verbose message.
         */
        LogLevelVerbose(1);

        private final int mValue;

        LogLevel(int value) {
            mValue = value;
        }

        @Override
        public String toString() {
            // Only 0 and 1 are ever assigned, giving the labels used in the logcat prefix.
            switch (mValue) {
                case 0:
                    return "ERROR:";

                case 1:
                    return "VERBOSE:";

                default:
                    return "Unknown Status";
            }
        }
    }
}
