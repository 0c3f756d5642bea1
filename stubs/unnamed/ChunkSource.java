// Stand-in for the player library's chunk source.
package unnamed;

public interface ChunkSource {
}
