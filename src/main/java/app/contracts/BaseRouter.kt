package app.contracts

import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter

/**
 * Any screen's router, whatever its view, presenter and component.
 */
typealias BaseRouter = BaseViewRouter<*, *, *, *>
