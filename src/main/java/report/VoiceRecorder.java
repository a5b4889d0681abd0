/*
 * Records microphone audio into timestamped files under one directory and passes recorder events
 * to a RecordListener. The constructor creates the directory; start builds a fresh MediaRecorder,
 * configures and prepares it, takes audio focus, plays a prompt and begins capture. stopRecording
 * stops and resets the recorder, gives focus back, can replay the prompt, then releases the
 * recorder and returns the file path. The recorder, output file, file name and recording flag are
 * shared state that each start/stop cycle replaces, and the start, stop and duration paths
 * synchronize on the instance.
 */
package report;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;

import com.didi.sdk.keyreport.R;
import com.didi.sdk.keyreport.tools.ReportLog;
import com.peltelin.driver.util.SystemServiceUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.report.ReportConstants;

import perftrace.PerfTrace;

public class VoiceRecorder {
    public static final int DEFAULT_SCORE_CODE = 13;
    public MediaRecorder mediaRecorder;
    public RecordListener callback;
    public String directory;
    public File outputFile;
    public String fileName;
    /**
     * Set true only once capture has actually started and cleared only by stopRecording; losing
     * audio focus does not clear it.
     */
    public boolean recording;
    public AudioManager audioManager;
    /**
     * Yields 17-digit names down to the millisecond, which prepareRecorder uses as the file name.
     */
    public final SimpleDateFormat dateFormat;

    public VoiceRecorder(String str, RecordListener recordListener) {
        this.directory = str;
        this.dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        this.callback = recordListener;
        ensureDirectory();
    }

    // On a permanent loss of audio focus the listener is told to stop and the focus is given back.
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            switch (i) {
                case -1:
                    if (VoiceRecorder.this.callback != null) {
                        // Only the listener is told here; the recorder itself keeps running until
                        // the caller stops it.
                        VoiceRecorder.this.callback.onStop(VoiceRecorder.this.mediaRecorder);
                    }
                    VoiceRecorder.this.audioManager.abandonAudioFocus(this);
                    return;
                case 0:
                case 1:
                    return;
                default:
                    return;
            }
        }
    };

    public interface RecordListener {
        void onException(Exception exception);

        void onRecordInfo(MediaRecorder mediaRecorder, int i, int i2);

        void onRecordError(MediaRecorder mediaRecorder, int i, int i2);

        void onStart(MediaRecorder mediaRecorder);

        void onStop(MediaRecorder mediaRecorder);
    }

    /**
     * Measures length by opening the file in a throwaway MediaPlayer, so it works on finished
     * recordings only; a missing file or one the player cannot open gives 0.
     */
    public synchronized int getDuration(Context context) {
        if (this.outputFile == null || !this.outputFile.exists()) {
            return 0;
        }
        MediaPlayer player = MediaPlayer.create(context, Uri.fromFile(this.outputFile));
        if (player == null) {
            return 0;
        }
        int duration = player.getDuration();
        player.release();
        return duration;
    }

    public final void playAtVolume(MediaPlayer mediaPlayer, int volume, int maxVolume) {
        // Scales the stream volume to the 0..1 range MediaPlayer expects, e.g. volume 5 of 7 gives
        // about 0.714 for both channels.
        float ratio = ((float) volume) / ((float) maxVolume);
        mediaPlayer.setVolume(ratio, ratio);
        mediaPlayer.start();
    }

    public synchronized void start(Activity activity) {
        initRecorder(activity);
    }

    public synchronized String stopRecording(Activity activity, boolean z) {
        // Must run before release below, because it still stops and resets the live recorder and
        // reads fileName for the returned path.
        String releaseRecorder = releaseRecorder(activity, z);
        try {
            this.mediaRecorder.setOnInfoListener(null);
            this.mediaRecorder.release();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Dropping the reference makes getAmplitudeDb return 0 until the next start.
        this.mediaRecorder = null;
        this.recording = false;
        return releaseRecorder;
    }

    public final void startRecording() {
        this.mediaRecorder.start();
        this.recording = true;
        if (this.callback != null) {
            this.callback.onStart(this.mediaRecorder);
        }
    }

    public boolean hasFile() {
        // An empty file counts as no file, so a recorder that was prepared but never captured
        // anything reports false.
        return this.outputFile != null && this.outputFile.exists() && this.outputFile.length() > 0;
    }

    /**
     * Each start gets a new MediaRecorder, replacing any earlier reference without releasing it
     * here.
     */
    public final void initRecorder(final Activity activity) {
        this.mediaRecorder = new MediaRecorder();
        this.mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
                if (VoiceRecorder.this.callback != null) {
                    VoiceRecorder.this.callback.onRecordInfo(mediaRecorder, what, extra);
                }
            }
        });
        prepareRecorder(activity);
    }

    public final double getAmplitudeDb() {
        if (null == this.mediaRecorder) {
            return 0.0d;
        }
        // Peak amplitude is first divided by 600 and then turned into whole decibels, e.g. 6000
        // becomes 10 and 20*log10(10) gives 20; any peak under 1200 leaves 1 or less and returns
        // 0.
        int maxAmplitude = this.mediaRecorder.getMaxAmplitude() / 600;
        if (maxAmplitude > 1) {
            return (double) ((int) (Math.log10((double) maxAmplitude) * 20.0d));
        }
        return 0.0d;
    }

    // Maps the current loudness in 5 dB steps to a level from 2 to 7; anything else is level 3.
    public int getVolumeLevel() {
        // With the trace above, a 20 dB reading lands in level 5 and silence in level 2.
        double amplitudeDb = getAmplitudeDb();
        if (amplitudeDb < 10.0d) {
            return 2;
        }
        if (10.0d <= amplitudeDb && amplitudeDb < 15.0d) {
            return 3;
        }
        if (15.0d <= amplitudeDb && amplitudeDb < 20.0d) {
            return 4;
        }
        if (20.0d <= amplitudeDb && amplitudeDb < 25.0d) {
            return 5;
        }
        if (25.0d <= amplitudeDb && amplitudeDb < 30.0d) {
            return 6;
        }
        if (30.0d <= amplitudeDb && amplitudeDb < 35.0d) {
            return 7;
        }
        return 3;
    }

    // Plays the short prompt sound at the current ring volume and frees it after two seconds.
    public final void playPromptSound(Context context) {
        AudioManager audioManager = (AudioManager) SystemServiceUtil.getSystemService(context, "audio");
        int streamMaxVolume = audioManager.getStreamMaxVolume(2);
        int streamVolume = audioManager.getStreamVolume(2);
        final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.report_dd_speech_asr);
        playAtVolume(mediaPlayer, streamVolume, streamMaxVolume);
        // The no-argument Handler binds to the calling thread's looper, so this must be called
        // from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            }
        }, 2000);
    }

    public final synchronized String releaseRecorder(Activity activity, boolean z) {
        try {
            // Stop throws if capture never started, for example after a failed prepare or denied
            // focus; that failure is ignored so the reset and focus release still run.
            this.mediaRecorder.stop();
        } catch (Exception unused) {
        }
        try {
            if (z) {
                playPromptSound(activity);
            }
            this.mediaRecorder.reset();
            this.audioManager.abandonAudioFocus(this.focusListener);
        } catch (Exception unused2) {
        }
        // The path is built from directory and fileName, so a file passed to setOutputFile does
        // not change what is returned.
        if (this.fileName == null) {
            return null;
        }
        return new File(this.directory, this.fileName).getAbsolutePath();
    }

    public final void ensureDirectory() {
        File file = new File(this.directory);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public final synchronized void prepareRecorder(Activity activity) {
        try {
            ensureDirectory();
            // A new name per start keeps each take in its own file instead of overwriting the last
            // one.
            this.fileName = this.dateFormat.format(new Date()) + ".amr";
            // MediaRecorder needs the source set before the output format, and the format before
            // the encoder and output file; prepare must come after all of them.
            this.mediaRecorder.setAudioSource(1);
            this.mediaRecorder.setAudioEncodingBitRate(65536);
            this.mediaRecorder.setOutputFormat(3);
            this.mediaRecorder.setAudioEncoder(1);
            // Reaching this limit is reported through the info listener set in initRecorder.
            this.mediaRecorder.setMaxDuration(ReportConstants.requestCodeMax);
            this.outputFile = new File(this.directory, this.fileName);
            this.mediaRecorder.setOutputFile(this.outputFile.getAbsolutePath());
            this.mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mediaRecorder, int what, int extra) {
                    if (VoiceRecorder.this.callback != null) {
                        VoiceRecorder.this.callback.onRecordError(mediaRecorder, what, extra);
                    }
                }
            });
            try {
                this.mediaRecorder.prepare();
            } catch (Exception e2) {
                if (this.callback != null) {
                    this.callback.onException(e2);
                }
                PerfTrace.log("ONE_KEY_REPORT_BAMAI", "resumeAudioRecord  recorder Exception: %s", e2.getMessage());
                // On a prepare failure no focus is requested and capture never starts, so
                // recording stays false.
                return;
            }
            try {
                this.audioManager = (AudioManager) SystemServiceUtil.getSystemService(activity, "audio");
                // A result of 1 is taken as granted; only then is the prompt played and capture
                // started.
                if (this.audioManager.requestAudioFocus(this.focusListener, 3, 1) == 1) {
                    playPromptSound(activity);
                    startRecording();
                } else {
                    // On denial the recorder stays prepared but idle, and the caller hears only
                    // through this log.
                    ReportLog.log("ReportJoey", "requestAudioFocus failed.");
                }
            } catch (Exception e) {
                if (this.callback != null) {
                    this.callback.onException(e);
                }
                PerfTrace.log("ONE_KEY_REPORT_BAMAI", "requestAudioFocus exception : %s", e.getMessage());
            }
        } catch (Exception e3) {
            if (this.callback != null) {
                this.callback.onException(e3);
            }
            PerfTrace.log("ONE_KEY_REPORT_BAMAI", "resumeAudioRecord exception : %s ", e3.getMessage());
        }
    }

    public File getOutputFile() {
        return this.outputFile;
    }

    public boolean isRecording() {
        return this.recording;
    }

    /**
     * Only replaces the file used by getDuration, hasFile and deleteFile; it always reports
     * success.
     */
    public boolean setOutputFile(File file) {
        this.outputFile = file;
        return true;
    }

    public boolean deleteFile() {
        // Deletes whatever outputFile points at, which may be a file set from outside; false when
        // none is set or deletion fails.
        if (this.outputFile != null) {
            return this.outputFile.delete();
        }
        return false;
    }
}
