/*
 * Inflates the sound dialog layout, confirms that its container, progress bar, list and title
 * children exist, and builds a SoundDialogView from them and the router's holder. missingId is
 * advanced before each lookup, so the exception at the end names the first child not found. A back
 * press goes to the view's own dismiss when a view exists.
 */
package ru.aldera.hivetaxidriverapp.ribs.sounddialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.contracts.ViewNode
import app.contracts.Wrappable
import app.sounddialog.SoundDialogComponentBuilder
import app.sounddialog.SoundDialogPresenter
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import view.binding.SoundDialogBinding

class SoundDialogRouter(wrappable: Wrappable) :
    BaseViewRouter<SoundDialogView, SoundDialogPresenter, SoundDialogPresenter, SoundDialogComponentBuilder>(
        wrappable
    ) {

    override fun createView(parentViewGroup: ViewGroup): ViewNode {
        val view = LayoutInflater.from(parentViewGroup.context).inflate(R.layout.dialog_sound, parentViewGroup, false)
        // Resolves the layout's children and reports the first one that is missing
        var missingId = R.id.fl_dialog_sound_container
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_dialog_sound_container)
        if (container != null) {
            missingId = R.id.pb_dialog_sound
            val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_dialog_sound)
            if (progress != null) {
                missingId = R.id.rv_dialog_sound
                val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_dialog_sound)
                if (list != null) {
                    missingId = R.id.tv_dialog_sound_title
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dialog_sound_title)
                    if (title != null) {
                        // The root is cast only after all four children are found, so a root that
                        // is not a LinearLayoutCompat fails with a ClassCastException rather than
                        // the missing-view message.
                        val root = view as LinearLayoutCompat
                        val binding = SoundDialogBinding(root, container, progress, list, title)
                        return SoundDialogView(binding, holder, parentViewGroup.context)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun handleBackPress(): Boolean {
        // With a view present, the press only calls its dismiss and does not pop; with none, the
        // router pops itself through Navigation. Both paths return true.
        val nav = view

        if (nav != null) {
            nav.dismiss()
        } else {
            Navigation.pop(this, true)
        }

        return true
    }
}
