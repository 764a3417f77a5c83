/*
 * The offer card's view wires three buttons and three flow collectors in onCreate. The accept,
 * decline and close buttons each get an OfferButtonListener with their own index: 0, 1 and 2. The
 * interactor's loading and details flows are collected in viewScope. Handlers arrive typed as
 * two-argument functions and are cast in collect to suspend single-value actions.
 */
package ru.aldera.hivetaxidriverapp.ribs.offer

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.OfferRouteAdapter
import app.offer.ui.OfferButtonListener
import app.offer.ui.OfferButtonsEnabler
import app.offer.ui.OfferDetailsUpdater
import app.offer.ui.OfferInteractor
import app.offer.ui.OfferLoadingHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import view.binding.OfferBinding

/**
 * The offer card: the order's details and route; accept and decline are enabled once the order's
 * details are there.
 */
@SuppressLint("ViewConstructor")
class OfferView(binding: OfferBinding, interactor: OfferInteractor, context: Context) :
    BaseFrameLayout<OfferBinding, OfferInteractor>(binding, interactor, context) {

    @JvmField
    val routeAdapter = OfferRouteAdapter()

    /**
     * Makes the base class's scope() reachable from outside the view.
     */
    fun getScope(): CoroutineScope = scope()

    override fun onCreate() {
        super.onCreate()
        binding.route.layoutManager = LinearLayoutManager(context)
        binding.route.adapter = routeAdapter
        binding.acceptButton.setOnClickListener(OfferButtonListener(this, 0))
        binding.declineButton.setOnClickListener(OfferButtonListener(this, 1))
        binding.closeButton.setOnClickListener(OfferButtonListener(this, 2))
        collect(interactor.loading, OfferLoadingHandler(this, null))
        // details is collected twice, once to fill the card and once to enable the buttons, each
        // in its own coroutine.
        collect(interactor.details, OfferDetailsUpdater(this, null))
        collect(interactor.details, OfferButtonsEnabler(this, null))
    }

    /**
     * On the JVM a suspend (T) -> Unit is a two-argument function taking the value and a
     * continuation, which is why the handlers are typed Function2 and cast here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> collect(flow: Flow<T>, body: Function2<Any?, Any?, Any?>) {
        val action = body as suspend (T) -> Unit
        // Launched in viewScope, so each collector lasts only as long as that scope.
        viewScope().launch { flow.collect { action(it) } }
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
    }
}
