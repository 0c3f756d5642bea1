// Stand-in for the image loader's callback.
package unnamed;

public interface ImageLoadCallback {

    void onSuccess();

    void onError(Exception e);

}
