// Stands for ExoPlayer's extension-rtmp RtmpDataSourceFactory, which no registry serves at 2.14.2. Its data
// sources speak no RTMP: opening one fails with an IOException, which the player reports as a source error.
package com.google.android.exoplayer2.ext.rtmp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class RtmpDataSourceFactory implements DataSource.Factory {

    @Override
    public DataSource createDataSource() {
        return new BaseDataSource(/* isNetwork= */ true) {
            @Override
            public long open(DataSpec dataSpec) throws IOException {
                throw new IOException("RTMP is not available: " + dataSpec.uri);
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                throw new IOException("RTMP source is not open");
            }

            @Nullable
            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public void close() {
            }
        };
    }
}
