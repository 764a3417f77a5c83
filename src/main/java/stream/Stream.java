package stream;

import w9.DialogController;

/**
 * A stream component's presenter: the location source, navigation, and the value it was built with.
 */
public final class Stream extends DialogController {
    public final Object location;
    public final Object navigation;
    public final Long value;

    public Stream(Object location, Object navigation, Long value) {
        this.location = location;
        this.navigation = navigation;
        this.value = value;
    }
}
