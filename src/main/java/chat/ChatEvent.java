package chat;

import app.options.model.Option;

import optionsmodel.OptionsPresenter;

/**
 * An event with its kind and the two values it carries.
 */
public final class ChatEvent {
    public final int kind;
    public final Object value;
    public final Object source;

    public ChatEvent(int kind, Object value, Object source) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }

    /**
     * Runs the event's action on arg; kind 6 is an options row tap, which switches the option
     * through the options presenter.
     */
    public void invoke(Object arg) {
        if (kind == 6) {
            ((OptionsPresenter) value).switchOption((Option) arg);
        }
    }
}
