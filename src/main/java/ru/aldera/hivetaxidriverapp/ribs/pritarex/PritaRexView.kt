/*
 * Shows a list of plans and a title that follows the presenter. onCreate puts a vertical
 * RecyclerView on one adapter, feeds it each list from presenter.plans and hands each planActive
 * value to PlansTitleUpdate. A tapped plan goes back to presenter.confirmPlan, and startLoading
 * launches ShowPlansSuspend in scope().
 */
package ru.aldera.hivetaxidriverapp.ribs.pritarex

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.transfer.money.ViewActionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pritarex.PlansTitleUpdate
import pritarex.PritaRexPresenter
import pritarex.ShowPlansSuspend
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.PritaRexBinding
import viewutils.observe

/**
 * The paid plans: tapping a plan asks whether to activate it; the title tells whether one is active.
 */
@SuppressLint("ViewConstructor")
class PritaRexView(binding: PritaRexBinding, presenter: PritaRexPresenter, context: Context) :
    BaseFrameLayout<PritaRexBinding, PritaRexPresenter>(binding, presenter, context) {

    @JvmField
    val target: Any? = presenter

    private val adapter = PlansAdapter { presenter.confirmPlan(it) }

    override fun onCreate() {
        super.onCreate()
        binding.toolbar.actionListener = ViewActionListener(this, 5)
        // A RecyclerView lays out no items without a layout manager, so it is set before the
        // adapter.
        binding.plans.layoutManager = LinearLayoutManager(context)
        binding.plans.adapter = adapter
        observe(presenter.plans) { adapter.submit(it) }
        @Suppress("UNCHECKED_CAST")
        observe(presenter.planActive, PlansTitleUpdate(this, null) as suspend (Boolean) -> Unit)
    }

    override fun startLoading() {
        super.startLoading()
        // Each call launches a new coroutine, so two startLoading calls run ShowPlansSuspend
        // twice.
        @Suppress("UNCHECKED_CAST")
        scope().launch(block = ShowPlansSuspend(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0

        @JvmField
        var DEFAULT_STATE = 0
    }
}
