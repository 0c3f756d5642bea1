// Stand-in for the player library's timestamp adjuster: splice times to playback positions.
package unnamed;

import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;

public final class SectionReader {

    private final long firstTimeUs;
    private long offsetUs;

    public SectionReader(long firstTimeUs) {
        this.firstTimeUs = firstTimeUs;
    }

    /** Then getOffsetUs() gives firstTimeUs - t. */
    public void reset(long t) {
        offsetUs = firstTimeUs - t;
    }

    public long getOffsetUs() {
        return offsetUs;
    }

    /** A 90 kHz splice time plus pts_adjustment, modulo 2^33, in µs after the offset. */
    public long toPlaybackUs(long spliceTime, long ptsAdjustment) {
        return spliceTime == SpliceCommand.TIME_UNSET
                ? spliceTime : ((spliceTime + ptsAdjustment) & 0x1FFFFFFFFL) * 100 / 9 + offsetUs;
    }

}
