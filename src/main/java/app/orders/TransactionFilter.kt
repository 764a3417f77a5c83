package app.orders

/**
 * The filters of the balance operations list: all of them, replenishments only, withdrawals only.
 */
enum class TransactionFilter {
    ALL, REPLENISHMENTS, WITHDRAWALS
}
