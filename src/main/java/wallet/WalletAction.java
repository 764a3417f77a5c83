/*
 * Declares no members, so any state or behaviour lives in its subclasses.
 */
package wallet;

public abstract class WalletAction {
}
