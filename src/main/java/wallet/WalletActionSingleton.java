/*
 * Two shared WalletAction instances, primary and secondary, created once when the class loads.
 */
package wallet;

public final class WalletActionSingleton extends WalletAction {
    public static final WalletActionSingleton primary = new WalletActionSingleton();
    public static final WalletActionSingleton secondary = new WalletActionSingleton();
}
