// Stand-in for the player library's splice_insert(). Each event of a splice_schedule() has its
// fields too, with utc_splice_time for its splice times and no playback positions.
package com.google.android.exoplayer2.metadata.scte35;

import java.util.ArrayList;
import java.util.List;

import unnamed.ByteReader;
import unnamed.SectionReader;

public final class SpliceInsertCommand extends SpliceCommand {

    public final long spliceEventId;
    public final boolean spliceEventCancelIndicator;
    public final boolean outOfNetworkIndicator;
    public final boolean programSpliceFlag;
    public final boolean spliceImmediateFlag;
    /** The program's splice time, or TIME_UNSET. */
    public final long spliceTime;
    public final long playbackPositionUs;
    public final List<Component> components = new ArrayList<>();
    public final boolean autoReturn;
    /** break_duration in 90 kHz ticks, or TIME_UNSET. */
    public final long breakDuration;
    public final int uniqueProgramId;
    public final int availNum;
    public final int availsExpected;

    /** A component's tag, splice time and playback position. */
    public static final class Component {

        public final int componentTag;
        public final long spliceTime;
        public final long playbackPositionUs;

        Component(int componentTag, long spliceTime, long playbackPositionUs) {
            this.componentTag = componentTag;
            this.spliceTime = spliceTime;
            this.playbackPositionUs = playbackPositionUs;
        }

    }

    /** A schedule's event has no sectionReader. */
    SpliceInsertCommand(ByteReader reader, long ptsAdjustment, SectionReader sectionReader) {
        spliceEventId = reader.readUnsignedInt();
        spliceEventCancelIndicator = (reader.readUnsignedByte() & 0x80) != 0;
        boolean given = !spliceEventCancelIndicator;
        int flags = given ? reader.readUnsignedByte() : 0;
        outOfNetworkIndicator = (flags & 0x80) != 0;
        programSpliceFlag = (flags & 0x40) != 0;
        spliceImmediateFlag = sectionReader != null && (flags & 0x10) != 0;
        spliceTime = programSpliceFlag ? readTime(reader, sectionReader) : TIME_UNSET;
        playbackPositionUs = toPlaybackUs(spliceTime, ptsAdjustment, sectionReader);
        if (given && !programSpliceFlag) {
            for (int count = reader.readUnsignedByte(); count > 0; count--) {
                int tag = reader.readUnsignedByte();
                long time = readTime(reader, sectionReader);
                components.add(new Component(tag, time, toPlaybackUs(time, ptsAdjustment, sectionReader)));
            }
        }
        int first = (flags & 0x20) != 0 ? reader.readUnsignedByte() : 0;
        autoReturn = (first & 0x80) != 0;
        // The duration stays in 90 kHz ticks here, whereas the player library's splice_insert()
        // converts its break duration to microseconds.
        breakDuration = (flags & 0x20) != 0 ? ((first & 1L) << 32) | reader.readUnsignedInt() : TIME_UNSET;
        uniqueProgramId = given ? reader.readUnsignedShort() : 0;
        availNum = given ? reader.readUnsignedByte() : 0;
        availsExpected = given ? reader.readUnsignedByte() : 0;
    }

    private long readTime(ByteReader reader, SectionReader sectionReader) {
        if (sectionReader == null) {
            return reader.readUnsignedInt();
        }
        return spliceImmediateFlag ? TIME_UNSET : readSpliceTime(reader);
    }

    static SpliceInsertCommand a(ByteReader reader, long ptsAdjustment, SectionReader sectionReader) {
        return new SpliceInsertCommand(reader, ptsAdjustment, sectionReader);
    }

    private static long toPlaybackUs(long time, long ptsAdjustment, SectionReader sectionReader) {
        return sectionReader == null ? TIME_UNSET : sectionReader.toPlaybackUs(time, ptsAdjustment);
    }

}
