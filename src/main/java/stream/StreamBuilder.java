package stream;

/**
 * Takes an end, then builds the stream component.
 */
public interface StreamBuilder {
    StreamBuilder withEnd(long end);

    StreamComponent buildStream();
}
