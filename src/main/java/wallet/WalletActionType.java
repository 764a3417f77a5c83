/*
 * Five wallet action kinds; declaration order fixes each ordinal, with ADD_BALANCE as 0.
 */
package wallet;

public enum WalletActionType {
    ADD_BALANCE,
    SEND_MONEY,
    HISTORY,
    TRANSACTIONS,
    WITHDRAWAL;

    WalletActionType() {}
}
