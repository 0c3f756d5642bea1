/*
 * Declares a ChunkSource subtype for DASH, together with a nested factory a_2 that builds one from
 * a manifest, a period index, adaptation set indices, a track selection and related options.
 */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.Format;

import java.util.List;

import unnamed.ChunkSource;
import unnamed.DashManifest;
import unnamed.LoaderErrorThrower;
import unnamed.TransferListener;

public interface a extends ChunkSource {

    interface a_2 {

        a a(
                LoaderErrorThrower manifestLoaderErrorThrower,
                DashManifest manifest, int periodIndex,
                int[] adaptationSetIndices,
                com.google.android.exoplayer2.trackselection.c trackSelection,
                int trackType,
                long elapsedRealtimeOffsetMs,
                boolean enableEventMessageTrack,
                List<Format> closedCaptionFormats,
                e.c playerEmsgCallback,
                TransferListener transferListener);

    }

    /**
     * Accepts a replacement manifest together with a period index.
     */
    void d(DashManifest newManifest, int periodIndex);

    void b(com.google.android.exoplayer2.trackselection.c trackSelection);

}
