package s6

import app.contracts.Wrappable
import app.factory.HistoryOrderDetailsParams
import database.DatabaseHolder

/**
 * Builds the news screen's component over the app's database.
 */
class NewsBuilder(private val databaseHolder: DatabaseHolder) {
    fun build() = NewsComponent(NewsPresenter(databaseHolder))
}

/**
 * The news screen's component, whose result is its presenter.
 */
class NewsComponent(private val presenter: NewsPresenter) : HistoryOrderDetailsParams(), Wrappable {
    override fun getResult(): NewsPresenter = presenter
}
