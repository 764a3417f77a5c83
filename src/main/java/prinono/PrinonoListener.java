/*
 * Callback that receives a result as an id, a text and the mode byte.
 */
package prinono;

public interface PrinonoListener {
    void onResult(long id, String text, byte mode);
}
