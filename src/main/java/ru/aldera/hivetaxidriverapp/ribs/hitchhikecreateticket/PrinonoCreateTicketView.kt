/*
 * Shows the bottom sheet for creating a ticket. The sheet supplies a centered progress bar as its
 * loading view, takes its height from one of two dimensions depending on screen size, and does not
 * expand. onCreate attaches this one click listener to eleven row and action views, and each click
 * is turned into an OrderSortTypes action sent to the interactor. onCreate also starts observing
 * interactor.state through a CreateTicketStateCollector, and closing navigates back through the
 * interactor's router.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhikecreateticket

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import app.camera.ViewSupplier
import com.intuit.sdp.R
import extensions.LifecycleScopeHelper
import q9.ViewHelper
import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import app.createticket.CreateTicketPresenter
import createticket.CreateTicketStateCollector
import actions.OrderSortTypes
import bindings.CreateTicketBinding

/**
 * The ViewConstructor lint check is suppressed because the only constructor takes a binding and an
 * interactor, so this view is built in code and cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class PrinonoCreateTicketView(binding: CreateTicketBinding, interactor: CreateTicketPresenter, context: Context) :
    BaseBottomSheet<CreateTicketBinding, CreateTicketPresenter>(binding, interactor, context),
    View.OnClickListener {

    val iconSize by LifecycleScopeHelper.lazyValue(ViewSupplier(context, 3))
    val spacing by LifecycleScopeHelper.lazyValue(ViewSupplier(context, 2))

    /**
     * A square spinner whose width and height both come from the _44sdp dimension; getLoadingView
     * returns this same instance every time.
     */
    val progressBar = ProgressBar(context).apply {
        layoutParams = FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen._44sdp),
                resources.getDimensionPixelSize(R.dimen._44sdp)
        ).apply {
            // The gravity takes effect only when the parent is a FrameLayout, since these are
            // FrameLayout layout params.
            gravity = Gravity.CENTER
        }
    }

    override fun getLoadingView(): View = progressBar

    /**
     * getDimensionPixelSize turns the dimension into whole pixels for the current display. When
     * ViewHelper.isLargeScreen returns true, the sheet uses _24sdp; otherwise it uses _20sdp.
     */
    override fun getSheetHeight(): Int {
        return if (ViewHelper.isLargeScreen(this)) {
            resources.getDimensionPixelSize(R.dimen._24sdp)
        } else {
            resources.getDimensionPixelSize(R.dimen._20sdp)
        }
    }

    /**
     * Returning false tells the base sheet not to expand.
     */
    override fun shouldExpand(): Boolean = false

    /**
     * The true flag is passed to Navigation.navigateBack in the same way as the back handlers of
     * the other routers.
     */
    override fun closeSheet() {
        // Throws ClassCastException if the interactor's router is not a
        // PrinonoCreateTicketRouter.
        Navigation.navigateBack(interactor.getRouter() as PrinonoCreateTicketRouter, true)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        // A null view gives a null id, and no branch matches a null id or any unlisted id, so such
        // clicks do nothing. Each of the eleven views registered in onCreate has exactly one
        // branch here.
        when(view?.id) {
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_button                  -> interactor.onAction(OrderSortTypes.CREATE)
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_car                     -> interactor.onAction(OrderSortTypes.CAR)
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_comment                 -> interactor.onAction(OrderSortTypes.COMMENT)
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_cost                    -> interactor.onAction(OrderSortTypes.COST)
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_date                    -> interactor.onAction(OrderSortTypes.DATE)
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_destination             -> interactor.onAction(OrderSortTypes.DESTINATION)
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_origin                  -> interactor.onAction(OrderSortTypes.ORIGIN)
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_tags                    -> interactor.onAction(OrderSortTypes.TAGS)
            me.yugtaxi.driver.R.id.ll_prinono_create_ticket_time                    -> interactor.onAction(OrderSortTypes.TIME)
            me.yugtaxi.driver.R.id.v_prinono_create_ticket_comment_action           -> interactor.onAction(OrderSortTypes.COMMENT_ACTION)
            me.yugtaxi.driver.R.id.v_prinono_create_ticket_tags_action              -> interactor.onAction(OrderSortTypes.TAGS_ACTION)
        }
    }

    override fun onCreate() {
        // The base setup runs before any listener or observer is attached.
        super.onCreate()

        // Every view uses this class as its listener, so onClick is the single place that turns
        // views into actions; a new clickable view needs both a line here and a branch there.
        binding.llPrinonoCreateTicketCar.setOnClickListener(this)
        binding.llPrinonoCreateTicketDate.setOnClickListener(this)
        binding.llPrinonoCreateTicketTime.setOnClickListener(this)
        binding.llPrinonoCreateTicketOrigin.setOnClickListener(this)
        binding.llPrinonoCreateTicketDestination.setOnClickListener(this)
        binding.llPrinonoCreateTicketCost.setOnClickListener(this)
        binding.llPrinonoCreateTicketTags.setOnClickListener(this)
        binding.llPrinonoCreateTicketButton.setOnClickListener(this)
        binding.llPrinonoCreateTicketComment.setOnClickListener(this)
        binding.vPrinonoCreateTicketTagsAction.setOnClickListener(this)
        binding.vPrinonoCreateTicketCommentAction.setOnClickListener(this)

        // Ties the collection of interactor.state to this view, with a CreateTicketStateCollector
        // that receives this view and null.
        lifecycle.LifecycleScopeHelper.observe(this, interactor.state, CreateTicketStateCollector(this, null))

    }

    companion object {

        // Joins values with ", ", lowercasing every value after the first one.
        @JvmStatic
        fun StringBuilder.appendSeparated(value: String) {
            // The check is on the builder's current text. An empty or whitespace-only builder
            // takes the else branch, so the value is added as is, with no separator and no
            // lowercasing. Example: appending "Car" to an empty builder gives "Car", then
            // appending "Tags" gives "Car, tags".
            if (isNotBlank()) {
                append(", ")
                append(value.lowercase())
            } else {
                append(value)
            }
        }
    }

}
