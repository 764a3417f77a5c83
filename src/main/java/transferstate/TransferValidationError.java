package transferstate;

/**
 * Why a money transfer form was refused; the order of the constants is the one the toasts use.
 */
public enum TransferValidationError {
    EMPTY_CALLSIGN,
    EMPTY_AMOUNT,
    AMOUNT_GREATER_BALANCE
}
