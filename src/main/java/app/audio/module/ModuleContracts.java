/*
 * Small role interfaces for audio modules: lifecycle control, error reporting, PCM handoff from a
 * provider to a consumer, sinks kept in a registry, file storage and Pcm16k callbacks paired with
 * providers. AudioProcessModule implements AudioModule and ModuleConsumer.
 */
package app.audio.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface ModuleContracts {
    interface PcmProvider {
        void setPcmConsumer(PcmConsumer consumer);
    }

    interface PcmConsumer {
        void onPcmData(byte[] data, int len);
    }

    interface AudioModule {

        /**
         * 返回当前模块是否开启
         *
         * @return true: 开启
         */
        boolean isStarted();

        /**
         * 开启
         */
        void start();

        /**
         * 结束
         */
        void stop();

    }

    interface ModuleConsumer {
        /**
         * 设置错误回调
         *
         * @param listener 监听器
         */
        void setErrorListener(RecorderController.RecorderErrorListener listener);
    }

    interface FileObserver {
        void onFileChanged(File file);
    }

    /**
     * Every store is also a FileObserver. By annotation getCacheFile may return null and save may
     * take null, while getBaseDir must not return null.
     */
    interface FileStore extends FileObserver {

        @Nullable
        File getCacheFile();

        void setCacheFile(File file);

        @NonNull
        File getBaseDir();

        boolean save(@Nullable File file);
    }

    interface FileSink {

        void flush();

        void attachFileStore(FileStore fileStore);
    }

    interface AudioSink {
        void onAudioData(byte[] data, int len);
    }

    interface SinkRegistry {
        void addSink(AudioSink sink);
        void removeSink(AudioSink sink);
    }

    /**
     * Each side refers to the other: a provider takes callbacks through add and remove, and a
     * callback learns its provider through setPcm16kProvider.
     */
    interface Pcm16kCallback {
        void onPcm16kFeed(byte[] data, int len);

        void setPcm16kProvider(Pcm16kProvider provider);
    }

    interface Pcm16kProvider {
        void addPcm16kCallback(Pcm16kCallback callback);

        void removePcm16kCallback(Pcm16kCallback callback);
    }
}
