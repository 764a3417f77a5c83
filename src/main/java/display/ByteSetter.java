package display;

import flow.FlowComponent;

/**
 * Builder of a flow component for a byte value.
 */
public interface ByteSetter {
    ByteSetter withByte(byte value);

    FlowComponent buildViewBinding();
}
