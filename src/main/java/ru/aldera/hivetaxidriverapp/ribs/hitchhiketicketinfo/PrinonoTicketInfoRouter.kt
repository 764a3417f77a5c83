/*
 * Builds the ticket-info screen. It inflates the ticket-info layout and checks sixteen child views
 * in a fixed, nested order, where each lookup runs only if the one before it found its view.
 * Twelve of the found views, together with the NestedScrollView root, go into a TicketInfoBinding
 * for a new PrinonoTicketInfoView that receives the router's interactor. The destination and
 * origin icons and the two row layouts are only checked for presence and are not kept. On back,
 * the router dismisses the view when one exists, otherwise navigates back, and in both cases
 * reports the event as handled.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketicketinfo

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.prinono.TicketInfoComponent
import app.prinono.TicketInfoPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import view.binding.TicketInfoBinding

@StabilityInferred(parameters = 0)
class PrinonoTicketInfoRouter(wrappable: Wrappable) : BaseViewRouter<PrinonoTicketInfoView, TicketInfoPresenter, TicketInfoPresenter, TicketInfoComponent>(wrappable) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        // With attachToRoot set to false, the inflated view is not added to parentViewGroup; the
        // parent only supplies layout params.
        val view: View = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.view_prinono_ticket_info, parentViewGroup, false)
        // missingId moves forward before each of the sixteen lookups, so the exception names the
        // first missing view in this order. Example: action button and cargo icon found but
        // destination icon absent gives a message naming iv_prinono_client_ticket_destination.
        var missingId = R.id.btn_prinono_ticket_info_action
        // Views that the binding needs are kept in vals as they are found, so they are all
        // non-null by the time the constructor call is reached.
        val actionButton = ViewBindings.findChildViewById<Button>(view, R.id.btn_prinono_ticket_info_action)
        if (actionButton != null) {
            missingId = R.id.iv__prinono_client_ticket_cargo
            val cargoIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv__prinono_client_ticket_cargo)
            if (cargoIcon != null) {
                missingId = R.id.iv_prinono_client_ticket_destination
                // This lookup and the next one only assert that the icons exist. Their results are
                // dropped, so removing either view from the layout still fails creation even
                // though nothing reads them.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_prinono_client_ticket_destination) != null) {
                    missingId = R.id.iv_prinono_client_ticket_origin
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_prinono_client_ticket_origin) != null) {
                        missingId = R.id.iv__prinono_client_ticket_package
                        val packageIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv__prinono_client_ticket_package)
                        if (packageIcon != null) {
                            missingId = R.id.iv__prinono_client_ticket_passenger
                            val passengerIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv__prinono_client_ticket_passenger)
                            if (passengerIcon != null) {
                                missingId = R.id.ll_prinono_client_ticket_destination
                                // The two row layouts are likewise required but not stored.
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_prinono_client_ticket_destination) != null) {
                                    missingId = R.id.ll_prinono_client_ticket_origin
                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_prinono_client_ticket_origin) != null) {
                                        missingId = R.id.tv_prinono_client_ticket_comment
                                        val commentText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_prinono_client_ticket_comment)
                                        if (commentText != null) {
                                            missingId = R.id.tv_prinono_client_ticket_cost
                                            val costText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_prinono_client_ticket_cost)
                                            if (costText != null) {
                                                missingId = R.id.tv_prinono_client_ticket_date
                                                val dateText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_prinono_client_ticket_date)
                                                if (dateText != null) {
                                                    missingId = R.id.tv_prinono_client_ticket_destination
                                                    val destinationText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_prinono_client_ticket_destination)
                                                    if (destinationText != null) {
                                                        missingId = R.id.tv_prinono_client_ticket_origin
                                                        val originText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_prinono_client_ticket_origin)
                                                        if (originText != null) {
                                                            missingId = R.id.tv_prinono_client_ticket_phone
                                                            val phoneText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_prinono_client_ticket_phone)
                                                            if (phoneText != null) {
                                                                missingId = R.id.tv_prinono_ticket_info_title
                                                                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_prinono_ticket_info_title)
                                                                if (titleText != null) {
                                                                    missingId = R.id.v_prinono_ticket_info_title_divider
                                                                    val titleDivider = ViewBindings.findChildViewById<View>(view, R.id.v_prinono_ticket_info_title_divider)
                                                                    if (titleDivider != null) {
                                                                        // The cast happens only after all sixteen lookups
                                                                        // succeed. It throws ClassCastException if the
                                                                        // layout root is not a NestedScrollView.
                                                                        val root = view as NestedScrollView
                                                                        // The arguments are positional, and several share a
                                                                        // type: five are TextViews in a row, and three are
                                                                        // AppCompatImageViews. Swapping two of the same type
                                                                        // still compiles but fills the wrong fields.
                                                                        return PrinonoTicketInfoView(
                                                                                TicketInfoBinding(root, actionButton, cargoIcon,
                                                                                        packageIcon, passengerIcon, commentText, costText, dateText,
                                                                                        destinationText, originText, phoneText, titleText, titleDivider),
                                                                                getInteractor(), parentViewGroup.context
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/name of the first id that failed, as set by
        // the chain above.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBackPressed(): Boolean {
        // Closes the sheet when it is shown, otherwise leaves the screen.
        view?.dismiss() ?: Navigation.navigateBack(this, true)
        // The back event is reported as consumed on both paths.
        return true
    }

}
