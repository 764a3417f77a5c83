package c3;

import java.util.List;

/**
 * The stored list of local server addresses, kept as JSON in preferences.
 */
public final class ServerList {
    public List<String> a;

    public ServerList(int marker) {
    }
}
