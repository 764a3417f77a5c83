package app.transactions

/**
 * The transactions screen's presenter under the name its callbacks use.
 */
typealias TransactionsViewModel = TransactionsInteractor
