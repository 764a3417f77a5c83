/*
 * Shows the driver's orders screen: three swipeable lists (current orders, stand orders and
 * history), a tab bar with counts, and a map that can slide over the lists. OrdersPresenter owns
 * the order lists and publishes changes through streams. onCreate builds the pager, map and
 * observers, and each observer redraws the affected page, tab count or marker. onAttach then
 * centres the map and fills its markers. Tab switches go through the show*Tab methods, which also
 * decide whether the sort button, map and filter bar are visible. Clicks are routed through one
 * onClick that can open the geolist, filter or stands screens.
 */
package ru.aldera.hivetaxidriverapp.ribs.orders

import app.transfer.money.ViewActionListener
import app.constants.AppConstants
import app.orders.ui.OrderListAdapter
import app.orders.ui.OrderPagesAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import app.contracts.ViewNode
import view.binding.OrdersLayoutBinding
import lifecycle.LifecycleScopeHelper.observe
import app.filter.FilterListPresenter as FiltersPresenter
import app.geolist.GpsPointsViewModel
import app.geolist.OrdersCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ride.builder.RideComponentBuilder
import scoped.ServiceSetter
import me.yugtaxi.driver.R
import app.orders.model.OrderItem
import model.OrdersSortType
import app.orders.flow.OrderChangedHandler
import app.orders.flow.OrderFilterHandler
import app.orders.flow.OrderInsertedHandler
import app.orders.flow.OrderItemChangedHandler
import app.orders.flow.OrderRemovedHandler
import app.orders.flow.OrdersComponent
import app.orders.flow.OrdersPageChangeListener
import app.orders.flow.OrdersPanelListener
import app.orders.flow.OrdersPresenter
import app.orders.flow.OrdersTabSwitcher
import app.orders.flow.OrdersToolbarUpdate
import app.orders.flow.OrdersViewDelayedRefresh
import app.orders.model.GpsStatus
import app.orders.model.OrderChange
import orders.model.FilterTitle
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewApply
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSStandsGet
import ru.aldera.hivetaxidriverapp.ribs.filter.FilterRouter
import ru.aldera.hivetaxidriverapp.ribs.geolist.GeolistRouter
import ru.aldera.hivetaxidriverapp.ribs.maps.CommonMapView
import ru.aldera.hivetaxidriverapp.ribs.stands.StandsRouter
import stands.StandComponentBuilder
import stands.StandsPresenter
import util.ThemeColors

/**
 * The constructor takes a binding and a presenter instead of the standard view constructors, so
 * lint's ViewConstructor check is suppressed. The view registers itself as the single click
 * listener for every clickable control and branches on the view id.
 */
@SuppressLint("ViewConstructor")
class OrdersView(binding: OrdersLayoutBinding, interactor: OrdersPresenter, context: Context) :
    BaseFrameLayout<OrdersLayoutBinding, OrdersPresenter>(
        binding,
        interactor,
        context
    ), ViewNode, View.OnClickListener {

    /**
     * The adapters list is empty at construction and is filled in onCreate at indices 0, 1 and 2.
     * Those indices are the page numbers used by setTabCount, the ordersReset observer and the
     * ordersSort observer.
     */
    @JvmField
    val pagerAdapter =
        OrderPagesAdapter(interactor.pageFlags, OrdersCallback(binding, interactor, this, 2))
    /**
     * Stays null until onCreate builds it, so onAttach and addOrderMarker do nothing before that.
     */
    @JvmField
    var mapView: CommonMapView? = null
    /**
     * Updated by the fabState observer, and checked before the sort button is shown in toggleMap
     * and showOrdersTab.
     */
    @JvmField
    var fabEnabled = true
    /**
     * Set by startLoading. Every show*Tab call cancels it, so a tab the user picks before that
     * coroutine starts is not overridden by its switch to the orders tab.
     */
    private var pendingJob: Job? = null

    override fun restoreState(state: Bundle?) {
        savedState = state
        // With no saved state the page comes from the presenter's one-based initialTab, so
        // initialTab 1 opens page 0. With a saved bundle a missing key falls back to page 0. The
        // keys must match those written by saveState.
        val currentPage = state?.getInt("currentPage", 0) ?: (interactor.initialTab - 1)
        val isMapOpen = state?.getBoolean("isMapOpen", false) ?: false
        // Passing false jumps to the page without the swipe animation.
        binding.viewPager.setCurrentItem(currentPage, false)
        if (isMapOpen) {
            viewScope().launch {
                OrdersViewDelayedRefresh(this@OrdersView).refresh()
            }
        }
    }

    /**
     * Every step here runs only when onCreate has produced a map. The map is first centred on the
     * last known location, or on the saved one if there is none. Markers for the current orders
     * are then drawn, and the observers add later markers and follow position updates.
     */
    override fun onAttach() {
        mapView?.let { map ->
            val currentPosition =
                interactor.locationProvider.lastLocation() ?: interactor.locationProvider.savedLocation()
            currentPosition?.let {
                map.moveTo(it)
            }
            interactor.currentOrders.forEach {
                addOrderMarker(it)
            }
            observe(
                this,
                interactor.mapMarkers
            ) { addOrderMarker(it) }
            observe(
                this,
                interactor.positionUpdates
            ) { map.moveTo(it) }
            // This runs in the presenter's scope, so the refresh is not tied to the view's
            // coroutine scope.
            interactor.interactorScope().launch {
                interactor.refreshOrders()
            }
            map.onAttached()
        }
    }

    /**
     * The values are read back by restoreState. The map counts as open only while its container is
     * VISIBLE.
     */
    override fun saveState(): Bundle {
        val currentItem = binding.viewPager.currentItem
        val isMapOpen = binding.mapContainer.visibility == View.VISIBLE
        val bundle = Bundle()
        bundle.putInt("currentPage", currentItem)
        bundle.putBoolean("isMapOpen", isMapOpen)
        return bundle
    }

    override fun startLoading() {
        pendingJob = viewScope().launch {
            showOrdersTab(true)
        }
    }

    /**
     * Order matters here. The page adapters must exist before the pager gets its adapter and
     * before the tab counts are read. The map must be created before the observers start, because
     * they call addOrderMarker.
     */
    override fun onCreate() {
        super.onCreate()
        binding.toolbar.actionListener = ViewActionListener(this, 7)


        // Each page gets its own adapter over one presenter list, and each panel listener is given
        // the same index as its page.
        val firstPageAdapter =
            OrderListAdapter(OrdersPanelListener(this, 0))
        firstPageAdapter.items = interactor.currentOrders
        firstPageAdapter.notifyDataSetChanged()
        pagerAdapter.adapters.add(
            0,
            firstPageAdapter
        )

        val secondPageAdapter =
            OrderListAdapter(OrdersPanelListener(this, 1))
        secondPageAdapter.items = interactor.standOrders
        secondPageAdapter.notifyDataSetChanged()
        pagerAdapter.adapters.add(
            1,
            secondPageAdapter
        )

        val thirdPageAdapter =
            OrderListAdapter(OrdersPanelListener(this, 2))
        thirdPageAdapter.items = interactor.historyOrders
        thirdPageAdapter.notifyDataSetChanged()
        pagerAdapter.adapters.add(
            2,
            thirdPageAdapter
        )

        pagerAdapter.notifyDataSetChanged()
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(
            OrdersPageChangeListener(this)
        )
        // A limit of 3 keeps every page built, so updates reach the off-screen lists too.
        binding.viewPager.offscreenPageLimit = 3

        // Triple the pager's touch slop so vertical list scrolling doesn't switch pages too easily
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(binding.viewPager) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField.set(recyclerView, touchSlop * 3)

        setTabCount(0, interactor.currentOrders.size)
        setTabCount(1, interactor.standOrders.size)
        setTabCount(2, interactor.historyOrders.size)
        // The sort button is shown only for a non-empty current-orders page, and the check at the
        // end of onCreate hides it when that list is empty.
        if (binding.viewPager.currentItem == 0 && interactor.currentOrders.isNotEmpty()) {
            binding.sortButton.show()
        }

        val mapName = interactor.settingsDriver.selectedMapName
        val mapBuilder = RideComponentBuilder(mapName)
        with(interactor.centralLoginHelper) {
            with(interactor.settingsDriver) {
                // Inside the with blocks, selectedMapName is read again from settingsDriver. For
                // "OSM" it picks the OSM tile URL, for "Yandex" the 2GIS one. Any other map name
                // gets no tile URL.
                if (mapName == "OSM") {
                    mapBuilder.withTileUrl(
                        if (selectedMapName == "OSM") getOsmTilesUrl() else get2GisTilesUrl()
                    )
                } else if (mapName == "Yandex") {
                    mapBuilder.withTileUrl(
                        if (selectedMapName == "OSM") getOsmTilesUrl() else get2GisTilesUrl()
                    )
                    mapBuilder.withAltTiles()
                }
            }
        }
        (interactor.locationProvider.lastLocation() ?: interactor.locationProvider.savedLocation())?.let {
            // The centre is set only when some location is known. Otherwise the builder keeps its
            // own default.
            mapBuilder.withCenter(it)
        }
        mapBuilder.value = this
        mapBuilder.withoutZoomControls()
        // The result is cast to View below, so any map the builder creates must be a View. It
        // fills the container (-1 is MATCH_PARENT) and stays hidden until toggleMap shows it.
        mapView = mapBuilder.createMapView(context)
        (mapView as View).let { map ->
            binding.mapContainer.let {
                it.addView(map, FrameLayout.LayoutParams(-1, -1))
                it.visibility = View.GONE
            }
        }

        //observers
        observe(this, interactor.ordersSink, OrderInsertedHandler(this, null) as suspend (OrderChange) -> Unit)
        observe(this, interactor.orderRemovedSink, OrderRemovedHandler(this, null) as suspend (OrderChange) -> Unit)
        observe(
            this,
            interactor.ordersReset
        ) { page ->
            pagerAdapter.adapters[page].notifyDataSetChanged()
            setTabCount(page, pagerAdapter.adapters[page].itemCount)
            // The current orders built anew are on the map too.
            if (page == 0) interactor.currentOrders.forEach { addOrderMarker(it) }
            // The page follows the lists once they are built anew.
            viewScope().launch { OrdersTabSwitcher(this@OrdersView).switch() }
        }
        observe(this, interactor.orderUpdateSink, OrderChangedHandler(this, null) as suspend (OrderChange) -> Unit)
        observe(this, interactor.orderItemChanged, OrderItemChangedHandler(this, null) as suspend (Pair<Int, Int>) -> Unit)
        observe(this, interactor.gpsState, OrderFilterHandler(this, null) as suspend (GpsStatus) -> Unit)
        observe(
            this,
            interactor.fabState
        ) { fabEnabled = it }
        observe(
            this,
            interactor.selectedTab
        ) { binding.viewPager.currentItem = it }
        observe(this, interactor.filterState, OrdersToolbarUpdate(this, null) as suspend (FilterTitle?) -> Unit)
        // The stand placement bar names the driver's stand and his place in its queue.
        observe(this, interactor.standsState) { stands ->
            val mine = stands?.items?.firstOrNull { it.isMe }
            (binding.standPlacement.getChildAt(0) as TextView).text =
                mine?.let { "${it.name}  ${it.comment}" } ?: context.getString(R.string.view_orders_stand_placement)
        }
        // Sorting only affects the current-orders list, so only the adapter at index 0 is
        // refreshed.
        observe(
            this,
            interactor.ordersSort
        ) { pagerAdapter.adapters[0].notifyDataSetChanged() }

        if (interactor.currentOrders.isEmpty()) binding.sortButton.hide()
        binding.sortButton.setOnClickListener(this)
        binding.standPlacement.setOnClickListener(this)
        binding.filtersContainer.setOnClickListener(this)
        binding.tab1.setOnClickListener(this)
        binding.tab2.setOnClickListener(this)
        binding.tab3.setOnClickListener(this)
        binding.mapButton.setOnClickListener(this)
        binding.badLocationContainer.setOnClickListener(this)
    }

    override fun onClick(view: View?) {

        when (view?.id) {

            // All three tab clicks pass true so that the pager moves to the chosen page as well as
            // recolouring the tabs.
            R.id.fl_view_orders_tab_1 -> {
                showOrdersTab(true)
            }
            R.id.fl_view_orders_tab_2 -> {
                showStandsTab(true)
            }
            R.id.fl_view_orders_tab_3 -> {
                showHistoryTab(true)
            }
            R.id.fab_view_orders_sort -> {

                // The sort keys are cycled. A key at index 0 moves to the key at index 1. A key at
                // index 1, or one missing from the list (indexOf -1), wraps back to the key at
                // index 0. The chosen key is saved to preferences before it is used.
                val nextSortType =
                    run {
                        with(interactor.settingsDriver) {
                            val valueSortType = ordersSortType
                            val sortList = AppConstants.sortKeys
                            val sortTypeIndex = sortList.indexOf(valueSortType)
                            val next = if (sortTypeIndex == 1 || sortList.indexOf(
                                    valueSortType
                                ) == -1
                            ) sortList[0] else sortList[sortTypeIndex + 1]
                            preferences.edit().putString("currentOrdersListSort", next).apply()
                            next
                        }
                    }

                // The list is sorted in place, and then each row of page 0 is reported as changed
                // so that every position is redrawn.
                val currentItems = interactor.currentOrders
                interactor.sortOrders(currentItems)
                for (index in currentItems.indices) {
                    interactor.orderItemChanged.tryEmit(
                        Pair(0, index)
                    )
                }
                // Setting this value triggers the ordersSort observer, which refreshes page 0. Any
                // key other than the two named time orders maps to DISTANCE.
                interactor.ordersSort.value =
                    when (nextSortType) {
                        "panic" -> OrdersSortType.TIME_ASCENDING
                        "panic-rev" -> OrdersSortType.TIME_DESCENDING
                        else -> OrdersSortType.DISTANCE
                    }
                WSOrderViewApply.request("driver.current")
            }
            R.id.fl_view_order_bad_location_container -> {
                // The router's component is expected to be an OrdersComponent, and the cast throws
                // if it is not. The router is handed to the new view model before the screen is
                // opened.
                val componentBuilder = (interactor.router as OrdersRouter).component as OrdersComponent
                val geolistComponent = componentBuilder.getAdapterFactory().build()
                val router = GeolistRouter(geolistComponent)
                val geolist = geolistComponent.interactor() as GpsPointsViewModel
                geolist.router = router
                Navigation.open(
                    router,
                    false
                )
            }
            R.id.fl_view_orders_filters -> {
                val component = (interactor.router as OrdersRouter).component
                val componentBuilder = component as OrdersComponent
                // The orders presenter is passed into the filter component, and the filter list is
                // seeded from the stored filter before the screen opens.
                val filterStateListener = component.interactor() as OrdersPresenter
                val filterComponent =
                    (componentBuilder.getPagination() as ServiceSetter).withPresenter(filterStateListener).buildScopedComponent()
                val filterRouter = FilterRouter(filterComponent)
                val filterInteractor = filterComponent.interactor() as FiltersPresenter
                filterInteractor.router = filterRouter
                val filtered = filterInteractor.buildItems(filterInteractor.filterRepository.getFilter().items)
                filterInteractor.filterList.set(filtered)
                Navigation.open(
                    filterRouter,
                    false
                )
            }
            R.id.ll_stand_placement -> {
                val standComponentBuilder =
                    (interactor.router as OrdersRouter).component as StandComponentBuilder
                val standsComponent = standComponentBuilder.standsBuilder().build()
                val router = StandsRouter(standsComponent)
                val presenter = standsComponent.interactor() as StandsPresenter
                presenter.router = router
                // The presenter is registered on the event bus and given the cached stands before
                // the fresh stands request is sent, so it can show the current data at once and
                // receive the reply.
                presenter.eventBus.register(presenter)
                presenter.stands = presenter.source.stands
                WSStandsGet.request()
                Navigation.open(
                    router,
                    false
                )
            }

            R.id.iv_view_orders_map -> {
                toggleMap()
            }
        }
    }

    /**
     * Both branches end any running transition before starting a 200 ms slide from the top, so
     * quick repeated taps do not stack animations. The button icon always shows the view the next
     * tap will open.
     */
    fun toggleMap() {
        if (binding.mapContainer.visibility == View.VISIBLE) {
            //Hiding map
            binding.mapButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_dialog_order_info_map
                )
            )
            TransitionManager.endTransitions(this)
            Slide(Gravity.TOP).apply { duration = 200 }.let {
                TransitionManager.beginDelayedTransition(this, it)
            }
            binding.mapContainer.visibility = View.GONE
            // When the map closes, the sort button returns only on the current-orders page with
            // orders and the FAB enabled. The filter bar is hidden on other pages when a filter is
            // set, and on page 0 it keeps its current visibility.
            if (binding.viewPager.currentItem == 0 && interactor.currentOrders
                    .isNotEmpty() && fabEnabled
            ) binding.sortButton.show()
            if (binding.viewPager.currentItem != 0 && interactor.filterState.value != null)
                binding.filtersContainer.visibility =
                    View.GONE
        } else {
            //Showing map
            binding.mapButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_orders_tab
                )
            )
            TransitionManager.endTransitions(this)
            Slide(Gravity.TOP).apply { duration = 200 }.let {
                TransitionManager.beginDelayedTransition(this, it)
            }
            // While the map is open the sort button is always hidden, and the filter bar is shown
            // whenever a filter is set.
            binding.mapContainer.visibility = View.VISIBLE
            binding.sortButton.hide()
            if (interactor.filterState.value != null)
                binding.filtersContainer.visibility =
                    View.VISIBLE
        }

    }

    /**
     * Positions follow the pager indices 0 to 2. Any other position is ignored.
     */
    fun setTabCount(position: Int, count: Int) {
        when (position) {
            0 -> {
                binding.tab1Count.text = count.toString()
            }
            1 -> {
                binding.tab2Count.text = count.toString()
            }
            2 -> {
                binding.tab3Count.text = count.toString()
            }
        }
    }

    /**
     * Each show*Tab method closes the map and resets the map icon, so switching tabs always lands
     * on the list view. On this tab the sort button is shown when there are orders and the FAB is
     * enabled, but it is not hidden here when the list is empty. The filter bar follows
     * filterState.
     */
    fun showOrdersTab(viewPagerSwitch: Boolean) {
        pendingJob?.cancel()
        val active: Int = ThemeColors.get(context, R.attr.color_text_primary)
        val inactive: Int = ThemeColors.get(context, R.attr.color_text_disabled)
        if (viewPagerSwitch) binding.viewPager.setCurrentItem(0)
        binding.tab1Icon.setColorFilter(active)
        binding.tab1Count.setTextColor(active)
        binding.tab2Icon.setColorFilter(inactive)
        binding.tab2Count.setTextColor(inactive)
        binding.tab3Icon.setColorFilter(inactive)
        binding.tab3Count.setTextColor(inactive)
        if (interactor.currentOrders.isNotEmpty() && fabEnabled) binding.sortButton.show()
        binding.mapContainer.visibility = View.GONE
        binding.mapButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_dialog_order_info_map))
        binding.filtersContainer.visibility =
            if (interactor.filterState.value == null) View.GONE
            else View.VISIBLE
    }

    /**
     * The stands tab and the history tab always hide both the sort button and the filter bar.
     */
    fun showStandsTab(viewPagerSwitch: Boolean) {
        pendingJob?.cancel()
        val active: Int = ThemeColors.get(context, R.attr.color_text_primary)
        val inactive: Int = ThemeColors.get(context, R.attr.color_text_disabled)
        if (viewPagerSwitch) binding.viewPager.setCurrentItem(1)
        binding.tab1Icon.setColorFilter(inactive)
        binding.tab1Count.setTextColor(inactive)
        binding.tab2Icon.setColorFilter(active)
        binding.tab2Count.setTextColor(active)
        binding.tab3Icon.setColorFilter(inactive)
        binding.tab3Count.setTextColor(inactive)
        binding.sortButton.hide()
        binding.mapContainer.visibility = View.GONE
        binding.mapButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_dialog_order_info_map))
        binding.filtersContainer.visibility = View.GONE
    }

    fun showHistoryTab(viewPagerSwitch: Boolean) {
        pendingJob?.cancel()
        val active: Int = ThemeColors.get(context, R.attr.color_text_primary)
        val inactive: Int = ThemeColors.get(context, R.attr.color_text_disabled)
        if (viewPagerSwitch) binding.viewPager.setCurrentItem(2)
        binding.tab1Icon.setColorFilter(inactive)
        binding.tab1Count.setTextColor(inactive)
        binding.tab2Icon.setColorFilter(inactive)
        binding.tab2Count.setTextColor(inactive)
        binding.tab3Icon.setColorFilter(active)
        binding.tab3Count.setTextColor(active)
        binding.sortButton.hide()
        binding.mapContainer.visibility = View.GONE
        binding.mapButton.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_dialog_order_info_map))
        binding.filtersContainer.visibility = View.GONE
    }

    /**
     * Orders without a position get no marker. An order with no address gets a marker labelled
     * with the default point text.
     */
    fun addOrderMarker(item: OrderItem) {
        mapView?.let { map ->
            val position = item.position
            val orderId = item.id
            position?.let {
                val address =
                    item.address ?: context.getString(R.string.WS_o_a_adress_point_default)
                map.addMarker(it, address, orderId)
            }
        }
    }

    companion object {
        /**
         * Equals the index of the current-orders page used throughout this view.
         */
        const val DEFAULT_PAGE = 0
    }
}
