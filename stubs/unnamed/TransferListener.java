// Stand-in for the player library's transfer listener.
package unnamed;

public interface TransferListener {
}
