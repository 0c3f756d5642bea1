// Stand-in for the player library's splice_schedule(). Its events' splice times are
// utc_splice_time, seconds since 1980-01-06.
package com.google.android.exoplayer2.metadata.scte35;

import java.util.ArrayList;
import java.util.List;

import unnamed.ByteReader;

public final class SpliceScheduleCommand extends SpliceCommand {

    public final List<SpliceInsertCommand> events = new ArrayList<>();

    static SpliceScheduleCommand a(ByteReader reader) {
        SpliceScheduleCommand command = new SpliceScheduleCommand();
        for (int count = reader.readUnsignedByte(); count > 0; count--) {
            command.events.add(new SpliceInsertCommand(reader, 0, null));
        }
        return command;
    }

}
