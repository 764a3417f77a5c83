/*
 * Routes a click to one of many screen actions, chosen by `type`: taking a CameraX photo, showing
 * a toast, closing a router, toggling the order filter, opening a chat, dialing a phone number, or
 * starting the create-ticket flow. Every branch reaches its state through the delegate's presenter
 * and that presenter's router and component. New screens are attached through the shared
 * `Navigation` object, which also supplies the current activity and context. When a branch builds
 * a new screen, it gives the new presenter its router, and calls `start()` where that applies,
 * before attaching the router.
 */
package app.camera

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.App
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.common.views.ConnectionStateView
import ru.aldera.hivetaxidriverapp.data.JoinedChatNotFoundException
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSAutoOfferSetMaxRadius
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderChat
import ru.aldera.hivetaxidriverapp.data.network.socket.requests.WSOrderViewApply
import ru.aldera.hivetaxidriverapp.ribs.camera.CameraPhotoView
import ru.aldera.hivetaxidriverapp.ribs.chooseaddress.ChooseAddressRouter
import ru.aldera.hivetaxidriverapp.ribs.datepicker.DatePickerRouter
import ru.aldera.hivetaxidriverapp.ribs.datepicker.DatePickerView
import ru.aldera.hivetaxidriverapp.ribs.defaultdialog.DefaultDialogRouter
import ru.aldera.hivetaxidriverapp.ribs.editaddresslist.EditAddressListRouter
import ru.aldera.hivetaxidriverapp.ribs.editaddresslist.EditAddressListView
import ru.aldera.hivetaxidriverapp.ribs.filter.FilterView
import ru.aldera.hivetaxidriverapp.ribs.hitchhikecreateticket.PrinonoCreateTicketRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.PrinonoTicketInfoRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo.PrinonoTicketInfoView
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets.PrinonoTicketsRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickets.PrinonoTicketsView
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickettags.PrinonoTicketTagsRouter
import ru.aldera.hivetaxidriverapp.ribs.hitchhiketickettags.PrinonoTicketTagsView
import ru.aldera.hivetaxidriverapp.ribs.registration.RegistrationClickHandler
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListRouter
import ru.aldera.hivetaxidriverapp.ribs.stoplist.StopListView
import ru.aldera.hivetaxidriverapp.ribs.quanetro.QuanetroView
import chooseaddressdi.ChooseAddressBuilder
import app.contracts.Wrappable as ChooseAddressParent
import app.createticket.CreateTicketComponentBuilder
import app.createticket.CreateTicketData
import app.createticket.CreateTicketListener
import app.createticket.CreateTicketPresenter
import l4.DialogBuilder
import l4.DialogPresenter
import m4.DialogParams
import app.orderfilter.OrderFilter
import app.ticketactions.RouterAction
import k.DialogFactory
import app.widgets.ActionItem
import java.util.concurrent.Executor

/**
 * One listener class serves many views. `type` picks the branch and fixes what `delegate` must be
 * cast to, so a mismatched pair throws ClassCastException on click. Any type outside 0–13 goes to
 * the else branch, which expects a PrinonoTicketsView.
 */
class ActionClickListener(val delegate: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val cameraView = delegate as CameraPhotoView
                // The button is hidden before any check, so it also stays hidden when
                // `imageCapture` or the photo file turns out to be null and no picture is taken.
                v.visibility = View.GONE
                val imageCapture = cameraView.imageCapture
                if (imageCapture != null) {
                    val presenter = cameraView.presenter
                    // `getPhotoDir()` may return null; then no file is created and the click does
                    // nothing more.
                    val photoDir = (presenter.photoStorage.value as PhotoStorage).getPhotoDir()
                    // The new file's name ends in "_origin.jpg". A null directory gives a null
                    // file, which skips the capture below.
                    val photoFile = if (photoDir != null) PhotoFileStorage.createFile(photoDir, "_origin.jpg") else null
                    if (photoFile != null) {
                        val metadata = ImageCapture.Metadata()
                        // The saved image is not mirrored horizontally.
                        metadata.isReversedHorizontal = false
                        val options = ImageCapture.OutputFileOptions.Builder(photoFile)
                            .setMetadata(metadata)
                            .build()
                        // CameraX writes the picture to `photoFile`, with the presenter's executor
                        // as the callback executor. `PhotoSavedCallback` receives both the file
                        // and the view, so it can act on the result.
                        imageCapture.takePicture(options, presenter.cameraExecutor.value as Executor, PhotoSavedCallback(photoFile, cameraView))
                    }
                }
            }
            1 -> {
                (delegate as RegistrationClickHandler).handleClick(v)
            }
            2 -> {
                val stateView = delegate as ConnectionStateView
                // A state of 0 picks the GPS message, and any other state picks the network
                // message.
                val messageRes =
                    if (stateView.state == 0) R.string.message_gps_not_available else R.string.message_network_not_available
                Toast.makeText(stateView.context, messageRes, Toast.LENGTH_LONG).show()
            }
            3 -> {
                val presenter = (delegate as PrinonoTicketTagsView).presenter
                // Tags are collected in a fixed order. For example, passenger and package selected
                // gives ["Passenger", "Package"].
                val tags = ArrayList<String>()
                val state = presenter.tagsState.value
                if (state.isPassenger) {
                    tags.add("Passenger")
                }
                if (state.isCargo) {
                    tags.add("Cargo")
                }
                if (state.isPackage) {
                    tags.add("Package")
                }
                // With no flag set, the listener gets null, not an empty list.
                val selectedTags = if (tags.isNotEmpty()) tags.toList() else null
                // The listener is told about the tags before the tags screen is closed.
                presenter.tagsListener.onTagsSelected(selectedTags)
                (presenter.router as PrinonoTicketTagsRouter).close()
            }
            5 -> {
                ((delegate as DatePickerView).presenter.router as DatePickerRouter).close()
            }
            6 -> {
                (delegate as Dialog).dismiss()
            }
            7 -> {
                val presenter = (delegate as EditAddressListView).presenter
                val router = presenter.router as EditAddressListRouter
                val editedAddressesList = presenter.addresses.value
                // The edit-list router's component is the parent for the choose-address screen.
                // The same presenter is passed as both of the last two arguments.
                val chooseAddressRouter: ChooseAddressRouter = ChooseAddressBuilder().build(
                    router.component as ChooseAddressParent,
                    presenter,
                    presenter,
                )
                // The choose-address screen is attached with `false` as the second argument.
                Navigation.attach(chooseAddressRouter, false)
            }
            8 -> {
                val presenter = (delegate as EditAddressListView).presenter
                val addresses = presenter.addresses
                // With an empty list, only an error message is shown and the parent is not called.
                // Otherwise, the parent gets the current list.
                if (addresses.value.isEmpty()) {
                    val router = presenter.router as EditAddressListRouter
                    DialogFactory.showMessage(Navigation, R.string.error_gecode_adress, 0)
                } else {
                    val value = addresses.value
                    presenter.parent.onAddressesEdited(value)
                }
            }
            9 -> {
                val presenter = (delegate as FilterView).presenter
                val filterStore = presenter.filterRepository
                val filter = filterStore.getFilter()
                // Only the enabled flag flips, and the items stay the same. For example, an
                // enabled filter is stored as disabled with the same items.
                val enabled = !filter.enabled
                val items = filter.items
                // The new filter is stored before the two socket requests are sent and before the
                // presenter reloads.
                filterStore.setFilter(OrderFilter(items, enabled))
                WSAutoOfferSetMaxRadius.request()
                WSOrderViewApply.request("driver.current")
                presenter.reload()
            }
            10 -> {
                val router = (delegate as StopListView).presenter.router as StopListRouter
                // Finishing the activity is skipped when there is none, but `App.shutdown()` runs
                // either way.
                Navigation.activity?.finish()
                App.shutdown()
            }
            11 -> {
                (delegate as ActionItem).action.invoke()
            }
            12 -> {
                val presenter = (delegate as QuanetroView).presenter
                val orderId = presenter.orderId
                // The flag blocks repeated clicks while a chat is opening. It is set here and is
                // never cleared in this method, including on the exception path.
                if (!presenter.isChatOpening) {
                    presenter.isChatOpening = true
                    // A known joined chat opens directly. If none is found, a chat request is sent
                    // for the order and `onClick` returns without opening anything.
                    val chatId = try {
                        presenter.driverRepository.getJoinedChatId(orderId)
                    } catch (e: JoinedChatNotFoundException) {
                        WSOrderChat.request(orderId)
                        return
                    }
                    presenter.openChat(chatId)
                }
            }
            13 -> {
                val presenter = (delegate as PrinonoTicketInfoView).presenter
                // Mode 0 dials the ticket's phone, mode 1 asks whether to close the ticket, and
                // mode 2 opens the create-ticket screen prefilled from `ticketResult`. Any other
                // mode does nothing.
                val mode = presenter.mode.toInt()
                if (mode == 0) {
                    val ticket = presenter.ticket.value
                    if (ticket != null) {
                        val phone = ticket.phone
                        if (phone != null) {
                            val router = presenter.router as PrinonoTicketInfoRouter
                            val context: Context? = Navigation.activity
                            if (context != null) {
                                val packageManager = context.packageManager
                                // The dial intent is sent only on devices that report telephony.
                                // It is an ACTION_VIEW with a "tel:" URI built from the raw phone
                                // string.
                                if (packageManager != null &&
                                    packageManager.hasSystemFeature("android.hardware.telephony")
                                ) {
                                    val activity: Context? = Navigation.activity
                                    activity?.startActivity(
                                        Intent("android.intent.action.VIEW", Uri.parse("tel:" + phone))
                                    )
                                }
                            }
                        }
                    }
                } else if (mode == 1) {
                    val router = presenter.router as PrinonoTicketInfoRouter
                    val context = Navigation.requireContext()
                    // The message, confirm text and cancel text are resolved from the activity
                    // context. `RouterAction(router, 2)` is passed to the dialog as its action.
                    val params = DialogParams(
                        context.getString(R.string.prinono_ticket_info_dialog_close_ticket_message),
                        context.getString(R.string.yes),
                        context.getString(android.R.string.cancel),
                        RouterAction(router, 2),
                    )
                    // The dialog component is built from the ticket-info router's component, which
                    // must implement `DialogBuilder`.
                    val dialogComponent = DialogFactory.build(router.component as DialogBuilder, "builder", params)
                    val dialogRouter = DefaultDialogRouter(dialogComponent)
                    // The tag identifies this dialog router to code that looks routers up by tag.
                    dialogRouter.tag = "tag_dialog_close_ticket"
                    val dialogPresenter = dialogComponent.interactor() as DialogPresenter
                    // The dialog presenter gets its router before the router is attached with
                    // `true`.
                    dialogPresenter.router = dialogRouter
                    Navigation.attach(dialogRouter, true)
                } else if (mode == 2) {
                    val ticketResult = presenter.ticketResult
                    if (ticketResult != null) {
                        val router = presenter.router as PrinonoTicketInfoRouter
                        val tags = ticketResult.tags
                        // The dates are left null. The comma-separated tags string is split into a
                        // list, so "Cargo,Package" becomes ["Cargo", "Package"]. Cost and comment
                        // are carried over from the ticket result.
                        val data = CreateTicketData(
                            ticketResult.originId,
                            ticketResult.origin,
                            ticketResult.destinationId,
                            ticketResult.destination,
                            null,
                            null,
                            if (tags != null) tags.split(",") else null,
                            ticketResult.cost,
                            ticketResult.comment,
                        )
                        val component = router.component
                        // The router's component must both build create-ticket components and
                        // expose a presenter that is a `CreateTicketListener`. That presenter
                        // becomes the create screen's listener.
                        val componentBuilder = component as CreateTicketComponentBuilder
                        val listener = component.presenter() as CreateTicketListener
                        val createComponent = componentBuilder.builder().data(data).listener(listener).build()
                        val createRouter = PrinonoCreateTicketRouter(createComponent)
                        val createPresenter = createComponent.presenter() as CreateTicketPresenter
                        // The router is set and `start()` is called before the screen is attached,
                        // so the presenter is running when it appears.
                        createPresenter.router = createRouter
                        createPresenter.start()
                        Navigation.attach(createRouter, false)
                    }
                }
            }
            else -> {
                // Type 4 has no branch of its own, so it also ends up here. The create screen is
                // prefilled from the search criteria, including dates and tags, with cost and
                // comment left null.
                val presenter = (delegate as PrinonoTicketsView).presenter
                val data = CreateTicketData(
                    presenter.originId,
                    presenter.origin,
                    presenter.destinationId,
                    presenter.destination,
                    presenter.dateFrom,
                    presenter.dateTo,
                    presenter.tags,
                    null,
                    null,
                )
                val router = presenter.router as PrinonoTicketsRouter
                val component = router.component
                val componentBuilder = component as CreateTicketComponentBuilder
                val listener = component.presenter() as CreateTicketListener
                val createComponent = componentBuilder.builder().data(data).listener(listener).build()
                val createRouter = PrinonoCreateTicketRouter(createComponent)
                val createPresenter = createComponent.presenter() as CreateTicketPresenter
                createPresenter.router = createRouter
                createPresenter.start()
                Navigation.attach(createRouter, false)
            }
        }
    }
}
