package ru.aldera.hivetaxidriverapp.ribs.orderfinish

import notice.OrderNotice
import orderfinish.OrderFinishData
import ui.updates.CaseViewUpdater

// OrderFinishView's renderers: each one draws its state through its case of CaseViewUpdater.

fun OrderFinishView.initUi(data: OrderFinishData) {
    CaseViewUpdater(2, this, OrderFinishView::class.java, null, null, 0, 0).invoke(data, null)
}

fun OrderFinishView.updateBonusesLayout(notice: OrderNotice?) {
    CaseViewUpdater(2, this, OrderFinishView::class.java, null, null, 0, 1).invoke(notice, null)
}

// The receipt is drawn: the spinner gives way to it.
fun OrderFinishView.refresh() = showContent()
