// Stand-in for the player library's bit reader: most significant bit first.
package unnamed;

public final class BitReader {

    private byte[] data;
    private int bitPosition;

    public void reset(byte[] data, int limit) {
        this.data = data;
        // Ignores limit, unlike the player library's reader, which keeps it.
        this.bitPosition = 0;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    /** Reads up to 32 bits; 32 bits come back as the int with those bits. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

}
