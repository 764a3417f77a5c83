package network;

/**
 * Module of the graphs built on the network; it provides nothing of its own.
 */
public final class NetworkConfig {
}
