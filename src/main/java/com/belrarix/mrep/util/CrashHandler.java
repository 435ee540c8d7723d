package com.belrarix.mrep.util;

import android.content.Context;

import logging.AppLogger;

/**
 * Writes an uncaught exception to the app's log file (so an uploaded log shows it), then hands it
 * to the handler that was in place before, which ends the process as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;
    private final String screen;

    public CrashHandler(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Each screen installs a new handler; chaining to an earlier CrashHandler would log twice.
        previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
        screen = context.getClass().getSimpleName();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        AppLogger.error("Crash", screen + " on " + thread.getName(), error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
