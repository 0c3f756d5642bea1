// Stand-in for the player library's private_command().
package com.google.android.exoplayer2.metadata.scte35;

import unnamed.ByteReader;

public final class PrivateCommand extends SpliceCommand {

    public final long ptsAdjustment;
    public final long identifier;
    public final byte[] commandBytes;

    /** commandLength covers the 4-byte identifier and the private bytes after it. */
    private PrivateCommand(ByteReader reader, int commandLength, long ptsAdjustment) {
        this.ptsAdjustment = ptsAdjustment;
        identifier = reader.readUnsignedInt();
        commandBytes = new byte[commandLength - 4];
        reader.readBytes(commandBytes);
    }

    static PrivateCommand a(ByteReader reader, int commandLength, long ptsAdjustment) {
        return new PrivateCommand(reader, commandLength, ptsAdjustment);
    }

}
