// Stand-in for the player library's DASH manifest.
package unnamed;

public class DashManifest {
}
