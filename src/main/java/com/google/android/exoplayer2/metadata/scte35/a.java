/*
 * Decodes one section from a buffer into Metadata holding at most one splice command, or empty
 * Metadata. A BitReader over the same bytes reads the header fields, then a ByteReader positioned
 * after them is handed to the parser chosen by command type. The SectionReader persists across
 * calls and is rebuilt only when the input's start time changes.
 */
package com.google.android.exoplayer2.metadata.scte35;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;

import unnamed.BitReader;
import unnamed.ByteReader;
import unnamed.DecodeInput;
import unnamed.MetadataDecoder;
import unnamed.SectionReader;

public final class a implements MetadataDecoder {

    /**
     * Both readers are reset onto the same array and limit on every decode call.
     */
    private final ByteReader a;
    private final BitReader b;

    private SectionReader c;

    public a() {
        this.a = new ByteReader();
        this.b = new BitReader();
    }

    @Override
    public Metadata decode(DecodeInput inputBuffer) {

        // Rebuilt when none exists yet or when its offset differs from this input's startTimeUs.
        if ((this.c == null) || (inputBuffer.startTimeUs != this.c.getOffsetUs())) {
            this.c = new SectionReader(inputBuffer.timeUs);
            this.c.reset(inputBuffer.timeUs - inputBuffer.startTimeUs);
        }

        ByteBuffer byteBuffer = inputBuffer.data;
        byte[] inputBytes = byteBuffer.array();
        int limit = byteBuffer.limit();
        this.a.reset(inputBytes, limit);
        this.b.reset(inputBytes, limit);
        // skip the header bits in front of the 33-bit value
        this.b.skipBits(39);
        // 33-bit value: one high bit followed by the low 32 bits
        long ptsAdjustmentTicks = ((long) this.b.readBits(1) << 32) | (this.b.readBits(32) & 0xFFFFFFFFL);

        this.b.skipBits(20);
        // Only the private-command branch uses this length.
        int commandLength = this.b.readBits(12);
        int commandType = this.b.readBits(8);
        // 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes, so the byte reader starts just
        // after the command type.
        this.a.skipBytes(14);

        SpliceCommand command = null;

        switch (commandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4:
                command = SpliceScheduleCommand.a(this.a);
                break;
            case 5:
                command = SpliceInsertCommand.a(this.a, ptsAdjustmentTicks, this.c);
                break;
            case 6:
                command = TimeSignalCommand.a(this.a, ptsAdjustmentTicks, this.c);
                break;
            case 255:
                command = PrivateCommand.a(this.a, commandLength, ptsAdjustmentTicks);
                break;
            default:
                break;
        }

        // Unknown types leave command null and produce empty Metadata rather than an error.
        return command == null ? new Metadata() : new Metadata(command);

    }

}
