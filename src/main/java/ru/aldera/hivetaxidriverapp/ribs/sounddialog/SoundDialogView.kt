/*
 * Fills a bottom sheet with the presenter's sounds once it emits a non-null list, and swaps the
 * progress indicator for a single-choice list. A tap hands the chosen sound to the presenter and
 * dismisses the sheet. onCreate subscribes first and then starts presenter.loadSounds in the
 * view's scope.
 */
package ru.aldera.hivetaxidriverapp.ribs.sounddialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.sounddialog.SoundDialogPresenter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lifecycle.LifecycleScopeHelper
import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet
import ru.aldera.hivetaxidriverapp.ribs.singlechoicedialog.ChoiceAdapter
import view.binding.SoundDialogBinding

/**
 * The sound picker: the device's sounds with the current one checked; a tap saves it and closes.
 */
@SuppressLint("ViewConstructor")
class SoundDialogView(binding: ViewBinding, presenter: SoundDialogPresenter, context: Context) :
    BaseBottomSheet<SoundDialogBinding, SoundDialogPresenter>(binding, presenter, context) {

    override fun onCreate() {
        super.onCreate()
        binding.list.layoutManager = LinearLayoutManager(context)
        LifecycleScopeHelper.observe(this, presenter.sounds.filterNotNull()) { sounds ->
            binding.progress.visibility = View.GONE
            // The checked row is the first sound whose uri string equals the current selection's
            // uri; indexOfFirst gives -1 when none matches. Each non-null emission builds a new
            // adapter over that list.
            binding.list.adapter = ChoiceAdapter(sounds.map { it.title }, sounds.indexOfFirst { it.uri.toString() == presenter.selection.uri }) {
                presenter.select(sounds[it])
                dismiss()
            }
        }
        scope().launch { presenter.loadSounds() }
    }
}
