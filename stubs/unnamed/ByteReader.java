// Stand-in for the player library's byte reader: big-endian.
package unnamed;

public final class ByteReader {

    private byte[] data;
    private int position;

    /**
     * This stub ignores limit, while the library's reader keeps it as the end of the readable
     * data.
     */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.position = 0;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedShort() << 16) | readUnsignedShort();
    }

    public void readBytes(byte[] target) {
        System.arraycopy(data, position, target, 0, target.length);
        position += target.length;
    }

}
