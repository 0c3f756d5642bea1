// Stand-in for the player library's track selection.
package com.google.android.exoplayer2.trackselection;

public interface c {
}
