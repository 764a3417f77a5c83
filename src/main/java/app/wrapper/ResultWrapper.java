/*
 * DialogController that keeps the config and session from its constructor in public final fields
 * and can be passed wherever a Holder is expected.
 */
package app.wrapper;

import app.contracts.Holder;

import app.driver.Config;

import session.Session;

import w9.DialogController;

public final class ResultWrapper extends DialogController implements Holder {

    public final Config config;
    public final Session session;

    public ResultWrapper(final Config config, final Session session) {
        super();
        this.config = config;
        this.session = session;
    }
}
