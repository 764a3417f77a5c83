/*
 * Shows three tag check boxes and a Done button over a bare root view wrapped as a ViewBinding. A
 * tap on a box asks the presenter to toggle that tag, and every tagsState emission sets all three
 * boxes from the state. Done goes to a shared listener object that takes this view and an action
 * number.
 */
package ru.aldera.hivetaxidriverapp.ribs.hitchhiketickettags

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.viewbinding.ViewBinding
import app.camera.ActionClickListener
import hitchhiketickettags.PrinonoTicketTagsPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import viewutils.observe

/**
 * The three ticket tags as switches; Done hands the picked ones to the listener.
 */
@SuppressLint("ViewConstructor")
class PrinonoTicketTagsView(root: View, presenter: PrinonoTicketTagsPresenter, context: Context) :
    BaseFrameLayout<ViewBinding, PrinonoTicketTagsPresenter>(ViewBinding { root }, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        val root = binding.root
        // The list order sets each tag's kind: 0 passenger, 1 cargo, 2 package.
        val boxes = listOf<CheckBox>(root.findViewById(R.id.cb_prinono_ticket_tags_passenger),
            root.findViewById(R.id.cb_prinono_ticket_tags_cargo), root.findViewById(R.id.cb_prinono_ticket_tags_package))
        // A click only calls toggle with the box's position; the boxes' checked state is then set
        // by the observer below.
        boxes.forEachIndexed { kind, box -> box.setOnClickListener { presenter.toggle(kind) } }
        root.findViewById<View>(R.id.btn_prinono_ticket_tags_done).setOnClickListener(ActionClickListener(this, 3))
        // All three boxes are reset from tagsState on each emission, so the state, not the click,
        // decides what is shown.
        observe(presenter.tagsState) { tags ->
            boxes[0].isChecked = tags.isPassenger
            boxes[1].isChecked = tags.isCargo
            boxes[2].isChecked = tags.isPackage
        }
    }
}
