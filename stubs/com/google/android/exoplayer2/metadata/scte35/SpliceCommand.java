// Stand-in for the player library's SCTE-35 splice command.
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.metadata.Metadata;

import unnamed.ByteReader;

public abstract class SpliceCommand implements Metadata.Entry {

    /** A time or duration that the section does not give. */
    public static final long TIME_UNSET = Long.MIN_VALUE;

    /** splice_time(): the 33-bit pts_time in 90 kHz ticks, or TIME_UNSET without time_specified_flag. */
    static long readSpliceTime(ByteReader reader) {
        int first = reader.readUnsignedByte();
        // The library's C.TIME_UNSET is Long.MIN_VALUE + 1.
        return (first & 0x80) == 0 ? TIME_UNSET : ((first & 1L) << 32) | reader.readUnsignedInt();
    }

}
