package host;

import w9.DialogController;

/**
 * Provides a dialog host.
 */
public interface HostProvider {
    DialogController provide();
}
