/*
 * Runnable that calls WSSessionAuth.request when built with kind 0; with any other kind, run
 * returns without doing anything.
 */
package app.registration;

import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSSessionAuth;

public final class DeferredAction implements Runnable {
    public final int kind;

    public DeferredAction(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WSSessionAuth.request();
                return;
            default:
                return;
        }
    }
}
