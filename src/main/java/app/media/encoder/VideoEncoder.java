/*
 * Encodes raw YUV420 semi-planar frames to H.264 with a MediaCodec encoder and writes them into an
 * MPEG-4 file through a MediaMuxer. The caller sets the output path, and startRecording then
 * builds the encoder and muxer, records the start time and starts the codec. Each encodeFrame call
 * queues one frame, stamped with the microseconds elapsed since that start, and then drains
 * whatever encoded output is ready. The muxer track is added and the muxer started only once the
 * codec reports its output format. stopRecording stops and releases both, then notifies the
 * reporter and the listener.
 */
package app.media.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

import camera.CameraInfo;
import report.StatusReporter;

/**
 * DESC：硬件视频编码器
 */
public class VideoEncoder {
    /**
     * Timeout in microseconds for dequeuing codec buffers; a negative index back means no buffer
     * was free within it.
     */
    public static final int DEQUEUE_TIMEOUT_US = 10;
    public MediaCodec encoder;
    public MediaMuxer muxer;
    public String outputPath;
    /**
     * While this is -1 no muxer track exists, and drainEncoder discards encoded samples instead of
     * writing them.
     */
    public int videoTrackIndex = -1;
    public VideoSize videoSize;
    public float bitsPerPixel = 0.14f;// 每像素的码率系数
    public int frameRate = 25;// 帧率
    public long startTimeNanos;
    public boolean recording;
    public StatusReporter reporter;
    public StopListener stopListener;
    public CameraInfo cameraInfo;
    public MediaFormat format;
    /**
     * Encoded frame size: the camera-scaled video size rounded down to even values, set once in
     * the constructor.
     */
    public int scaledWidth, scaledHeight;

    public VideoEncoder(VideoSize videoSize, StopListener stopListener, CameraInfo cameraInfo, StatusReporter reporter) {
        this.reporter = reporter;
        this.stopListener = stopListener;
        this.cameraInfo = cameraInfo;
        // 按比例缩放并取偶数
        scaledHeight = (Math.round(videoSize.height * cameraInfo.getScale()) / 2) * 2;
        // For example, a width of 1001 at scale 0.5 rounds to 501, and the integer halving and
        // doubling gives 500.
        scaledWidth = (Math.round(videoSize.width * cameraInfo.getScale()) / 2) * 2;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Target bits per second, for example 25 fps × 0.14 × 640 × 480 = 1,075,200.
     */
    public final int computeBitrate() {
        return (int) (frameRate * bitsPerPixel * scaledHeight * scaledWidth);
    }

    /**
     * A failure while stopping or releasing is printed and swallowed, so the reporter and listener
     * are still reached.
     */
    public void stopRecording() {
        if (!recording) {
            return;
        }
        try {
            if (encoder != null) {
                encoder.stop();
                encoder.release();
            }
            if (muxer != null) {
                muxer.stop();
                muxer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        reporter.report("Camera2", "1");
        stopListener.onRecordingStopped();
        // Cleared only after the listener runs, so onRecordingStopped still sees recording as
        // true.
        recording = false;
    }

    public final void prepareMuxer(String outputFilePath) {
        outputPath = outputFilePath;
        try {
            muxer = new MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            {
                // A front camera with rotation 1 gets a 0° hint; every other case gets 90°.
                if (cameraInfo.isFrontFacing()) {
                    if (cameraInfo.getRotation() == 1) {// 矫正
                        muxer.setOrientationHint(0);
                    } else {
                        muxer.setOrientationHint(90);
                    }
                } else {
                    muxer.setOrientationHint(90);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Frames passed to encodeFrame must match this semi-planar color format and the scaled size;
     * the videoSize argument is only stored.
     */
    public final void prepareEncoder(VideoSize videoSize) {
        this.videoSize = videoSize;
        format = MediaFormat.createVideoFormat("video/avc", scaledWidth, scaledHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // 文件大小约为 bit_rate*秒数/8 字节
        format.setInteger(MediaFormat.KEY_BIT_RATE, computeBitrate());
        // 每10秒产生一个I帧
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
        try {
            encoder = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startRecording() {
        if (recording) {
            return;
        }
        // Set before preparing, so a repeated call returns early.
        recording = true;
        prepareOutputs();
        // A fresh muxer needs its own track, which the next format-changed event supplies.
        videoTrackIndex = -1;
        // Taken just before the codec starts, so the first timestamps are near zero.
        startTimeNanos = System.nanoTime();
        encoder.start();
        reporter.report("Camera2", "0");
    }

    public final void drainEncoder() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int pos = encoder.dequeueOutputBuffer(info, DEQUEUE_TIMEOUT_US);
        // This happens once per codec session; pos is then negative, so buffers already waiting
        // are written on the next call.
        if (pos == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            videoTrackIndex = muxer.addTrack(encoder.getOutputFormat());
            // If no track was added, the muxer is not started and later samples are dropped.
            if (videoTrackIndex == -1) {
                return;
            }
            muxer.start();
        }
        while (pos >= 0) {
            ByteBuffer encodedData = encoder.getOutputBuffer(pos);
            if (videoTrackIndex != -1) {
                muxer.writeSampleData(videoTrackIndex, encodedData, info);
            }
            encoder.releaseOutputBuffer(pos, false);
            pos = encoder.dequeueOutputBuffer(info, 10);
            // These flags belong to the buffer just dequeued, so an end-of-stream buffer is not
            // written.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                break;
            }
        }
    }

    public final void prepareOutputs() {
        prepareEncoder(videoSize);
        // The muxer is created here but started only in drainEncoder.
        prepareMuxer(outputPath);
    }

    /**
     * If no input buffer is free, the frame is dropped but output is still drained; a timestamp 40
     * ms after start is 40000.
     */
    public void encodeFrame(byte[] yuvData) {
        if (encoder == null) {
            return;
        }
        try {
            int inputIndex = encoder.dequeueInputBuffer(DEQUEUE_TIMEOUT_US);
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = encoder.getInputBuffer(inputIndex);
                inputBuffer.clear();
                inputBuffer.put(yuvData);
                long timeStamp = (System.nanoTime() - startTimeNanos) / 1000;
                encoder.queueInputBuffer(inputIndex, 0, yuvData.length, timeStamp, 0);
            }
            drainEncoder();
        } catch (Exception e) {
            // Data larger than the input buffer, or a codec that has not started, ends up here and
            // only prints.
            e.printStackTrace();
        }
    }

    /**
     * Called by stopRecording after the codec and muxer are released.
     */
    public interface StopListener {
        void onRecordingStopped();
    }

    public static class VideoSize {
        public int width, height;

        public VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
