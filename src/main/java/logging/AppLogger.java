package logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's own log: each entry goes to logcat and, once init has run, to a file in the app's
 * files directory. createLogFile copies that file under a given name so it can be uploaded (Login's
 * "report problem"). Entries older than the expiry given to init are dropped when init runs.
 */
public class AppLogger {
    private static final String DIR = "AppLogs";
    private static final String LOG_FILE = "app.log";
    private static File logFile;
    private static int logLevel = Log.VERBOSE;

    public static synchronized void init(Context context, long expirySeconds) {
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        logFile = new File(dir, LOG_FILE);
        if (logFile.exists()) {
            pruneOldEntries(System.currentTimeMillis() - expirySeconds * 1000L);
        }
    }

    private static void pruneOldEntries(long cutoff) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        StringBuilder kept = new StringBuilder();
        boolean keep = false;
        try {
            for (String line : java.nio.file.Files.readAllLines(logFile.toPath(), java.nio.charset.StandardCharsets.UTF_8)) {
                Date time = line.length() >= 19 ? format.parse(line.substring(0, 19), new java.text.ParsePosition(0)) : null;
                if (time != null) {
                    keep = time.getTime() >= cutoff;
                }
                if (keep) {
                    kept.append(line).append('\n');
                }
            }
            try (FileWriter writer = new FileWriter(logFile, false)) {
                writer.write(kept.toString());
            }
        } catch (IOException e) {
            Log.e("AppLogger", "prune failed", e);
        }
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void log(String tag, String message) {
        write(Log.INFO, tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        StringWriter sw = new StringWriter();
        if (error != null) {
            error.printStackTrace(new PrintWriter(sw));
        }
        write(Log.ERROR, tag, message + (error != null ? "\n" + sw : ""));
    }

    /**
     * A copy of the log so far in the app's cache directory, named fileName; empty when nothing
     * has been logged.
     */
    public static synchronized File createLogFile(Context context, String fileName) throws IOException {
        File out = new File(context.getCacheDir(), fileName);
        try (FileWriter writer = new FileWriter(out, false)) {
            if (logFile != null && logFile.exists()) {
                writer.write(new String(java.nio.file.Files.readAllBytes(logFile.toPath()), "UTF-8"));
            }
        }
        return out;
    }

    private static synchronized void write(int level, String tag, String message) {
        if (level < logLevel) {
            return;
        }
        Log.println(level, tag, String.valueOf(message));
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + (level == Log.ERROR ? "E" : "I") + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.e("AppLogger", "write failed", e);
        }
    }
}
