/*
 * Shows the list of stands. Once created, it binds its fields with ButterKnife, titles the toolbar
 * and sets up the recycler. It then subscribes to the presenter's stands state, so each new state
 * is handed to the adapter through the collector.
 */
package ru.aldera.hivetaxidriverapp.ribs.stands

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import view.binding.StandsBinding
import butterknife.BindView
import butterknife.ButterKnife
import lifecycle.LifecycleScopeHelper
import app.transfer.money.ViewActionListener
import me.yugtaxi.driver.R
import app.contracts.Holder
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.views.Toolbar
import stands.StandsAdapter
import stands.StandsCollector
import stands.StandsItemDecoration
import stands.StandsPresenter

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
class StandsView(binding: ViewBinding, holder: Holder, context: Context
) : BaseFrameLayout<StandsBinding, StandsPresenter>(binding, holder, context) {

    /**
     * Set by ButterKnife.bind in onCreate; reading either field before then throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.rv_fragment_select_stand)
    lateinit var standsRecycler: RecyclerView
    @BindView(R.id.toolbar_fragment_select_stand)
    lateinit var toolbar: Toolbar

    /**
     * The order matters: super.onCreate runs first, then the bind, and only after that are the
     * toolbar and recycler touched.
     */
    override fun onCreate() {
        super.onCreate()
        ButterKnife.bind(this)
        toolbar.setTitle(resources.getString(R.string.choice_of_parking))
        toolbar.actionListener = ViewActionListener(this, 10)

        val adapter = StandsAdapter()
        // The adapter keeps a reference back to this view.
        adapter.standsView = this

        standsRecycler.addItemDecoration(StandsItemDecoration())
        // Tells the recycler that adapter changes do not alter its own size, so it can skip a full
        // relayout when items change.
        standsRecycler.setHasFixedSize(true)
        standsRecycler.layoutManager = LinearLayoutManager(standsRecycler.context)
        standsRecycler.adapter = adapter

        // The collector receives the same adapter instance, so state pushed by the presenter
        // reaches the list shown here.
        LifecycleScopeHelper.observe(this, presenter.standsState, StandsCollector(adapter, null))
    }

    companion object {
        /**
         * Exposed to Java as a plain mutable static field rather than through getters and setters.
         */
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
