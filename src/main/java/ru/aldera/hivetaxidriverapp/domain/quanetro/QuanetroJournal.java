package ru.aldera.hivetaxidriverapp.domain.quanetro;

import timber.log.Timber;

/**
 * A taximeter's log: what happened to it, by session and order.
 */
public final class QuanetroJournal {
    public void write(String sessionId, long orderId, String message, int code) {
        Timber.tag("Quanetro").i("%s order %d [%d] %s", sessionId, orderId, code, message);
    }
}
