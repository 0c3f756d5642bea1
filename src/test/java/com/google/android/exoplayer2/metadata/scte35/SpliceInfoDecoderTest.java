/*
 * Feeds hand-built splice_info_sections to decode and checks the Metadata entry that comes back
 * for each. The helper fills only pts_adjustment, the command length and the command type in the
 * header and leaves the rest zero, then appends the command bytes. startTimeUs goes into the input
 * along with the section, so the expected playback positions depend on it.
 */
package com.google.android.exoplayer2.metadata.scte35;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

import org.junit.Test;

import unnamed.DecodeInput;

/** Decodes splice_info_sections built by hand: a 14-byte header, then the command. */
public class SpliceInfoDecoderTest {

    private final a decoder = new a();

    private Object decode(long ptsAdjustment, long startTimeUs, int type, int... command) {
        ByteBuffer section = ByteBuffer.allocate(14 + command.length);
        // pts_adjustment is 33 bits: bit 32 and up go into byte 4 and the low 32 bits into bytes 5
        // to 8, so 0x80000000 sets only the top bit of byte 5.
        section.put(4, (byte) (ptsAdjustment >> 32)).putInt(5, (int) ptsAdjustment);
        // Tier and the other header bytes stay zero; bytes 11 and 12 carry the command length,
        // byte 13 the type, and the command is written from byte 14.
        section.putShort(11, (short) command.length).put(13, (byte) type).position(14);
        for (int b : command) {
            section.put((byte) b);
        }
        DecodeInput input = new DecodeInput();
        // flip sets the limit to the bytes written and moves the position back to 0 for reading.
        input.data = section.flip();
        input.startTimeUs = startTimeUs;
        Metadata metadata = decoder.decode(input);
        return metadata.length() == 0 ? null : metadata.get(0);
    }

    @Test
    public void nullPrivateAndOtherCommands() {
        assertTrue(decode(0, 0, 0) instanceof SpliceNullCommand);
        assertEquals(null, decode(0, 0, 7));
        // pts_adjustment with bit 31 set stays the 33-bit value
        PrivateCommand command = (PrivateCommand) decode(0x80000000L, 0, 255, 0, 0, 0, 9, 1, 2);
        // The command bytes are the 4-byte identifier 9 followed by private bytes 1 and 2, so
        // commandBytes has length 2.
        assertEquals(0x80000000L, command.ptsAdjustment);
        assertEquals(9, command.identifier);
        assertEquals(2, command.commandBytes[1]);
    }

    @Test
    public void spliceScheduleEvent() {
        // One event: id 256, cancel bit clear, flags 0xBF (out of network, component mode,
        // duration); one component, tag 5, with the 32-bit time 0x60000000; duration byte 0x81
        // sets auto_return and bit 32; then program id 8, avail 3, avails expected 4.
        SpliceInsertCommand event = ((SpliceScheduleCommand) decode(0, 0, 4, 1,
                0, 0, 1, 0, 0x7F, 0xBF, 1, 5, 0x60, 0, 0, 0, 0x81, 0, 0, 0, 1, 0, 8, 3, 4)).events.get(0);
        assertTrue(event.outOfNetworkIndicator && event.autoReturn);
        assertEquals(0x60000000L, event.components.get(0).spliceTime);
        assertEquals(0x100000001L, event.breakDuration);
        assertEquals(4, event.availsExpected);
    }

    @Test
    public void spliceInsert() {
        // pts_time 90000 plus pts_adjustment 90000 ticks is 2 s, after startTimeUs 5 s
        SpliceInsertCommand command = (SpliceInsertCommand) decode(90_000, 5_000_000, 5,
                0, 0, 0, 42, 0x7F, 0xEF, 0xFE, 0, 1, 0x5F, 0x90, 0x7E, 0, 0, 0, 9, 0, 7, 1, 2);
        // Flags 0xEF set out_of_network, program_splice and duration; time byte 0xFE sets
        // time_specified with bit 32 clear, and 0x00015F90 is 90000; duration 9 follows, then
        // program id 7.
        assertEquals(7_000_000, command.playbackPositionUs);
        assertEquals(7, command.uniqueProgramId);
        // Flags 0x1F set splice_immediate without program_splice, so the single component, tag 3,
        // has no splice_time bytes; the four zeros are program id, avail and avails expected.
        command = (SpliceInsertCommand) decode(0, 0, 5, 0, 0, 0, 43, 0x7F, 0x1F, 1, 3, 0, 0, 0, 0);
        assertEquals(3, command.components.get(0).componentTag);
        // 0xFF sets the cancel indicator, so no flags or later fields follow.
        assertTrue(((SpliceInsertCommand) decode(0, 0, 5, 0, 0, 0, 44, 0xFF)).spliceEventCancelIndicator);
    }

    @Test
    public void timeSignalFollowsTheInputsStartTime() {
        // pts_time 2^33 - 90000 wraps with pts_adjustment 180000 ticks to 1 s
        int[] signal = {0xFF, 0xFF, 0xFE, 0xA0, 0x70};
        // Byte 0xFF sets time_specified and bit 32, giving 0x1FFFEA070; adding 180000 and masking
        // to 33 bits leaves 90000 ticks, and 90000 * 100 / 9 is 1,000,000 µs.
        assertEquals(1_000_000, ((TimeSignalCommand) decode(180_000, 0, 6, signal)).playbackPositionUs);
        assertEquals(4_000_000, ((TimeSignalCommand) decode(180_000, 3_000_000, 6, signal)).playbackPositionUs);
    }

}
