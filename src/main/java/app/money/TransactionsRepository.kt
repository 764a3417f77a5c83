package app.money

import config.ConfigProvider
import org.joda.time.LocalDateTime
import ru.aldera.hivetaxidriverapp.data.network.rest.money.MoneyApi

/**
 * The driver's balance operations between two dates, over the money API.
 */
class TransactionsRepository(val startDate: LocalDateTime, val endDate: LocalDateTime, val config: ConfigProvider, val moneyApi: MoneyApi)
