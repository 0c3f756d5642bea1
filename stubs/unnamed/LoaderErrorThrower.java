// Stand-in for the player library's loader error thrower.
package unnamed;

public interface LoaderErrorThrower {
}
