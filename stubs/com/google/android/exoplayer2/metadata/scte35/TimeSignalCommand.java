// Stand-in for the player library's time_signal().
package com.google.android.exoplayer2.metadata.scte35;

import unnamed.ByteReader;
import unnamed.SectionReader;

public final class TimeSignalCommand extends SpliceCommand {

    /** pts_time in 90 kHz ticks, or TIME_UNSET, and its playback position. */
    public final long ptsTime;
    public final long playbackPositionUs;

    private TimeSignalCommand(ByteReader reader, long ptsAdjustment, SectionReader sectionReader) {
        ptsTime = readSpliceTime(reader);
        playbackPositionUs = sectionReader.toPlaybackUs(ptsTime, ptsAdjustment);
    }

    static TimeSignalCommand a(ByteReader reader, long ptsAdjustment, SectionReader sectionReader) {
        return new TimeSignalCommand(reader, ptsAdjustment, sectionReader);
    }

}
