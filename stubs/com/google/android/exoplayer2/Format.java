// Stand-in for the player library's media format.
package com.google.android.exoplayer2;

public final class Format {
}
