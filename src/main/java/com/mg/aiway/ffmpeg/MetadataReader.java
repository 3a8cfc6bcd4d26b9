/*
 * Wraps MediaMetadataRetriever for try-with-resources. The constructor binds the path, getMetadata
 * returns the raw string for a retriever key, and close releases the retriever, rethrowing any
 * failure as an unchecked exception.
 */
package com.mg.aiway.ffmpeg;

import android.media.MediaMetadataRetriever;

/**
 * 元数据读取器，自动释放
 */
public class MetadataReader implements AutoCloseable {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public MetadataReader(String dataPath) {
        retriever.setDataSource(dataPath);
    }

    public String getMetadata(int key) {
        return retriever.extractMetadata(key);
    }

    @Override
    public void close() {
        try {
            retriever.release();
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
}
