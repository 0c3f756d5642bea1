// Stand-in for the player library's metadata decoder.
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataDecoder {

    Metadata decode(DecodeInput input);

}
