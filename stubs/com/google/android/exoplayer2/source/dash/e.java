// Stand-in for the player library's DASH event message handler and its callback c.
package com.google.android.exoplayer2.source.dash;

public final class e {

    public interface c {
    }

}
