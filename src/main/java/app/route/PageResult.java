package app.route;

import w9.DialogController;

/**
 * A page component's presenter: the login mapper and network client, and the request id.
 */
public final class PageResult extends DialogController {
    public final Object mapper;
    public final Object client;
    public final Long requestId;

    public PageResult(Object mapper, Object client, Long requestId) {
        this.mapper = mapper;
        this.client = client;
        this.requestId = requestId;
    }
}
