/*
 * Builds and runs the create-ticket screen. CreateTicketBuilder needs data() and listener() before
 * build(), which wraps a CreateTicketPresenter in a CreateTicketComponent. The presenter keeps the
 * whole form in one MutableStateFlow of CreateTicketState, seeded from CreateTicketData with
 * dateFrom as the date and the time left empty; each row opens a picker screen whose answer
 * replaces one field by copy. Create checks the route, date and time, posts the ticket through
 * PrinonoApi on the IO dispatcher and, on success, closes the screen before telling the listener.
 */
package app.createticket

import android.text.InputType
import app.contracts.Router
import app.contracts.Wrappable
import app.model.Tags
import datepicker.DatePickerComponent
import datepicker.DatePickerPresenter
import editdialogdi.EditDialogBuilder
import editdialogdi.EditDialogParams
import hitchhiketickettags.PrinonoTicketTagsComponent
import hitchhiketickettags.PrinonoTicketTagsPresenter
import hitchhiketickettags.TagsListener
import k.DialogFactory
import actions.OrderSortTypes
import homepresenter.driverCar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.yugtaxi.driver.R
import prinono.PrinonoInteractor
import prinono.PrinonoBuilderProvider
import prinono.PrinonoListener
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoApi
import ru.aldera.hivetaxidriverapp.data.network.rest.prinono.PrinonoTicket
import ru.aldera.hivetaxidriverapp.ribs.datepicker.DatePickerRouter
import ru.aldera.hivetaxidriverapp.ribs.editdialog.EditDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhikeaddresses.PrinonoAddressesRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickettags.PrinonoTicketTagsRouter
import timber.log.Timber
import w9.DialogController

/**
 * What the create-ticket screen starts with: the route ends with their ids, the dates, tags, cost
 * and comment.
 */
class CreateTicketData(
    val originId: Long? = null,
    val origin: String? = null,
    val destinationId: Long? = null,
    val destination: String? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val tags: List<String>? = null,
    val cost: String? = null,
    val comment: String? = null,
)

/**
 * Told when the create-ticket screen has created a ticket.
 */
interface CreateTicketListener {
    fun onTicketCreated(ticket: PrinonoTicket)
}

/**
 * A component the create-ticket screen is built under; presenter() is the component's own
 * presenter.
 */
interface CreateTicketComponentBuilder {
    fun builder(): CreateTicketBuilder

    fun presenter(): Any
}

/**
 * Builds the create-ticket screen's component from its prefill and listener.
 */
class CreateTicketBuilder(private val api: PrinonoApi, private val builders: PrinonoBuilderProvider) {
    private var data: CreateTicketData? = null
    private var listener: CreateTicketListener? = null

    fun data(data: CreateTicketData) = apply { this.data = data }

    fun listener(listener: CreateTicketListener) = apply { this.listener = listener }

    /**
     * Both data() and listener() must be called first; otherwise the !! throws a
     * NullPointerException.
     */
    fun build() = CreateTicketComponent(CreateTicketPresenter(api, data!!, listener!!, builders))
}

/**
 * The create-ticket screen's component, whose result is its presenter.
 */
class CreateTicketComponent(private val presenter: CreateTicketPresenter) : Wrappable {
    fun presenter(): CreateTicketPresenter = presenter

    override fun getResult(): CreateTicketPresenter = presenter
}

/**
 * The ticket being filled in; date is yyyy-MM-dd and time HH:mm.
 */
data class CreateTicketState(
    val car: String? = null,
    val date: String? = null,
    val time: String? = null,
    val originId: Long? = null,
    val origin: String? = null,
    val destinationId: Long? = null,
    val destination: String? = null,
    val cost: String? = null,
    val tags: List<String>? = null,
    val comment: String? = null,
    val loading: Boolean = false,
)

/**
 * The create-ticket screen's presenter: each row opens its picker, and Create sends the ticket to
 * the server and hands it to the listener.
 */
class CreateTicketPresenter(
    private val api: PrinonoApi,
    data: CreateTicketData,
    private val listener: CreateTicketListener,
    private val builders: PrinonoBuilderProvider,
) : DialogController(), PrinonoListener, TagsListener {
    /**
     * MainScope runs on the main dispatcher, so state is written from the main thread; only the
     * network call in create() switches to IO.
     */
    val scope = MainScope()
    val state = MutableStateFlow(
        CreateTicketState(
            date = data.dateFrom, originId = data.originId, origin = data.origin, destinationId = data.destinationId,
            destination = data.destination, cost = data.cost, tags = data.tags, comment = data.comment,
        )
    )

    fun getRouter(): Router? = router

    /**
     * Fills the car row with the driver's car from the server.
     */
    fun start() {
        scope.launch {
            try {
                val car = driverCar()
                // A car already typed by the driver is kept: the server's car fills the row only
                // while it is still empty.
                if (car != null && state.value.car == null) {
                    // Null parts are skipped, so brand B, model M, no color and plate P give "B M
                    // P" with no gap.
                    state.value = state.value.copy(car = listOfNotNull(car.brandName, car.modelName, car.colorName, car.regnum)
                        .joinToString(" "))
                }
            } catch (e: Exception) {
                // A failure is only logged and the car row stays as it was.
                Timber.e(e)
            }
        }
    }

    fun onAction(action: OrderSortTypes) {
        val context = Navigation.requireContext()
        // A snapshot for choosing what to open; the pickers' callbacks read state.value again when
        // they answer, so changes made meanwhile aren't overwritten with this copy.
        val value = state.value
        when (action) {
            OrderSortTypes.CREATE -> create()
            OrderSortTypes.CAR -> edit(context.getString(R.string.prinono_create_ticket_car), InputType.TYPE_CLASS_TEXT, value.car) {
                state.value = state.value.copy(car = it)
            }
            OrderSortTypes.COST -> edit(context.getString(R.string.prinono_create_ticket_cost), InputType.TYPE_CLASS_NUMBER, value.cost) {
                state.value = state.value.copy(cost = it)
            }
            OrderSortTypes.COMMENT -> edit(context.getString(R.string.prinono_create_ticket_comment), InputType.TYPE_CLASS_TEXT, value.comment) {
                state.value = state.value.copy(comment = it)
            }
            // DATE and TIME share one picker: isTime chooses the field it starts from and the
            // field it writes back to.
            OrderSortTypes.DATE, OrderSortTypes.TIME -> {
                val isTime = action == OrderSortTypes.TIME
                val picker = DatePickerPresenter(isTime, if (isTime) value.time else value.date) { picked ->
                    state.value = if (isTime) state.value.copy(time = picked) else state.value.copy(date = picked)
                }
                val router = DatePickerRouter(DatePickerComponent(picker))
                picker.router = router
                Navigation.attach(router, false)
            }
            OrderSortTypes.ORIGIN -> openAddresses(0)
            OrderSortTypes.DESTINATION -> openAddresses(1)
            OrderSortTypes.TAGS -> openTags()
            // The action icons clear a set value, or open its editor when there is none.
            OrderSortTypes.TAGS_ACTION -> if (value.tags != null) state.value = value.copy(tags = null) else openTags()
            // With no comment set, this calls onAction once more as COMMENT, which opens the
            // editor.
            OrderSortTypes.COMMENT_ACTION ->
                if (value.comment != null) state.value = value.copy(comment = null) else onAction(OrderSortTypes.COMMENT)
        }
    }

    private fun edit(title: String, inputType: Int, text: String?, onConfirm: (String) -> Unit) {
        // The editor won't confirm blank text and the accepted text is trimmed, so a field set
        // here is never blank or padded; a null start value shows as empty text.
        val params = EditDialogParams(title = title, inputType = inputType, text = text ?: "",
            onConfirm = { onConfirm(it.trim()) }, validator = { it.isNotBlank() })
        val component = EditDialogBuilder().params(params).build()
        val router = EditDialogRouter(component)
        component.result.router = router
        Navigation.navigate(router, false)
    }

    // The search is built with the driver's position, the fix or the point picked by hand, as its hint.
    private fun openAddresses(mode: Byte) {
        val source = App.instance.appComponent.locationSource()
        // The last fix wins; the hand-picked point is used only when there is no fix.
        val location = source.getLastPoint() ?: source.selectedLocation.get()
        if (location == null) {
            // With neither, a message is shown and no search opens.
            DialogFactory.showMessage(Navigation, R.string.message_gps_not_available, 0)
            return
        }
        // The mode travels with the search and comes back in onResult to tell origin from
        // destination; the builder's result is cast to PrinonoInteractor.
        val interactor = builders.createBuilder().setListener(this).setLocationProvider(location).setMode(mode).build().result.get() as PrinonoInteractor
        val router = PrinonoAddressesRouter(Wrappable { interactor })
        interactor.router = router
        Navigation.navigate(router, false)
    }

    private fun openTags() {
        // Tags are compared in lower case, so a stored "Cargo" still ticks the cargo box; a tag
        // other than these three gets no box.
        val tags = state.value.tags?.map { it.lowercase() } ?: emptyList()
        val presenter = PrinonoTicketTagsPresenter(Tags("passenger" in tags, "cargo" in tags, "package" in tags), this)
        val router = PrinonoTicketTagsRouter(PrinonoTicketTagsComponent(presenter))
        presenter.router = router
        Navigation.attach(router, false)
    }

    // The address screen's pick: mode 0 is the origin, 1 the destination.
    override fun onResult(id: Long, text: String, mode: Byte) {
        // Any mode other than 0 is taken as the destination.
        state.value = if (mode.toInt() == 0) state.value.copy(originId = id, origin = text)
        else state.value.copy(destinationId = id, destination = text)
    }

    /**
     * A null list clears the tags row.
     */
    override fun onTagsSelected(tags: List<String>?) {
        state.value = state.value.copy(tags = tags)
    }

    private fun create() {
        val value = state.value
        // A second tap while a request is running does nothing.
        if (value.loading) return
        // Only origin, destination, date and time are required; car, cost, tags and comment may
        // stay empty.
        if (value.originId == null || value.destinationId == null || value.date == null || value.time == null) {
            DialogFactory.showMessage(Navigation, R.string.prinono_create_ticket_fill_route, 0)
            return
        }
        // loading is set before the coroutine starts, so the guard above already stops a tap that
        // comes right after.
        state.value = value.copy(loading = true)
        scope.launch {
            val ticket = try {
                withContext(Dispatchers.IO) {
                    // Date and time join with a space into "yyyy-MM-dd HH:mm"; tags go lower case
                    // and comma-joined, so [Cargo, Package] becomes "cargo,package". execute()
                    // blocks, hence the IO dispatcher, and a null body counts as a failure just
                    // like an exception.
                    api.createTicket(value.originId, value.destinationId, value.date + " " + value.time, value.car, value.cost,
                        value.tags?.joinToString(",") { it.lowercase() }, value.comment).execute().body()
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            // loading is cleared on both outcomes, before the result is checked.
            state.value = state.value.copy(loading = false)
            if (ticket == null) {
                DialogFactory.showMessage(Navigation, R.string.prinono_create_ticket_error, 0)
            } else {
                // The screen closes before the listener hears of the ticket.
                router?.let { Navigation.close(it, false) }
                listener.onTicketCreated(ticket)
            }
        }
    }
}
