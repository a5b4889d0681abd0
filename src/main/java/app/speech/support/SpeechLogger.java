/*
 * Static logger for the speech module that filters messages by a settable minimum level and writes
 * them through a LogWriter from LoggerFactory. Each level method builds the prefix tag + "|" +
 * getSuffix() and hands it to the matching *Line method, which joins prefix and message with a
 * tab; with the default tag and empty suffix, d("hello") writes "speech|\thello".
 */
package app.speech.support;

import android.util.Log;

import com.didi.sdk.logging.LoggerFactory;

import logging.LogWriter;

public class SpeechLogger {
    public final static String MODULE_NAME = "speech";

    public static LogWriter logger = LoggerFactory.getLogger("logback", MODULE_NAME);

    public static int logLevel = Log.DEBUG;

    public static String tag = MODULE_NAME;

    public static String getSuffix(){
        return "";
    }

    public static void d(String message){
        // A message is dropped only when logLevel is above its level and Log.isLoggable(tag,
        // DEBUG) is false; e.g. with logLevel INFO, d() is skipped while i() and w() pass. Every
        // level method checks DEBUG loggability, whatever its own level.
        if (logLevel > Log.DEBUG && !Log.isLoggable(tag, Log.DEBUG)) {
            return;
        }
        debugLine(tag + "|" + getSuffix(), message);
    }

    public static void setTag(String tag) {
        SpeechLogger.tag = tag;
    }

    public static void i(String message){
        if (logLevel > Log.INFO && !Log.isLoggable(tag, Log.DEBUG)) {
            return;
        }
        infoLine(tag + "|" + getSuffix(), message);
    }

    public static void v(String message){
        if (logLevel > Log.VERBOSE && !Log.isLoggable(tag, Log.DEBUG)) {
            return;
        }
        verboseLine(tag + "|" + getSuffix(), message);
    }

    public static void verboseLine(String tag, String message) {
        logger.verbose(tag + "\t" + message);
    }

    public static void setLogLevel(int logLevel) {
        SpeechLogger.logLevel = logLevel;
    }

    public static void debugLine(String tag, String message) {
        logger.debug(tag + "\t" + message);
    }

    public static void infoLine(String tag, String message) {
        logger.info(tag + "\t" + message);
    }

    public static void w(String message){
        if (logLevel > Log.WARN && !Log.isLoggable(tag, Log.DEBUG)) {
            return;
        }
        warnLine(tag + "|" + getSuffix(), message);
    }

    public static void warnLine(String tag, String message) {
        logger.warn(tag + "\t" + message);
    }

    public static int getLogLevel() {
        return logLevel;
    }

}
