// Stand-in for the player library's metadata input buffer.
package unnamed;

import java.nio.ByteBuffer;

public class DecodeInput {

    public ByteBuffer data;
    public long timeUs;
    public long startTimeUs;

}
