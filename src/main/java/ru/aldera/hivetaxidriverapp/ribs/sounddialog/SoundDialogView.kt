package ru.aldera.hivetaxidriverapp.ribs.sounddialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.sounddialog.SoundDialogPresenter
import app.soundfiles.SoundFile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lifecycle.LifecycleScopeHelper
import ru.aldera.hivetaxidriverapp.common.baserib.BaseBottomSheet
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
            binding.list.adapter = SoundAdapter(sounds, presenter.selection.uri) {
                presenter.select(it)
                dismiss()
            }
        }
        scope().launch { presenter.loadSounds() }
    }
}

class SoundAdapter(private val sounds: List<SoundFile>, private val checked: String?, private val onClick: (SoundFile) -> Unit) :
    RecyclerView.Adapter<SoundAdapter.Row>() {
    class Row(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: Row, position: Int) {
        val sound = sounds[position]
        holder.text.text = sound.title
        holder.text.isChecked = sound.uri.toString() == checked
        holder.itemView.setOnClickListener { onClick(sound) }
    }

    override fun getItemCount() = sounds.size
}
