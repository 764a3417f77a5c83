/*
 * Runs the chat screen. onCreate wires a RecyclerView to MessagesAdapter and forwards the
 * adapter's messages and loading flows to markAsRead and loadMore. It feeds the interactor's state
 * and errors back into the list and into toasts, and the send button posts the typed text.
 * onDestroy hides the keyboard.
 */
package ru.aldera.hivetaxidriverapp.ribs.chat

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ChatInteractor
import databinding.ViewChatBinding
import decorations.SpacingItemDecoration
import lifecycle.LifecycleScopeHelper
import kotlinx.coroutines.launch
import me.yugtaxi.driver.R
import messages.MessagesAdapter
import ru.aldera.hivetaxidriverapp.common.baserib.BaseFrameLayout
import q9.ViewHelper

@SuppressLint("ViewConstructor")
class ChatView(binding: ViewChatBinding, viewModel: ChatInteractor, context: Context) :
    BaseFrameLayout<ViewChatBinding, ChatInteractor>(binding, viewModel, context) {

    private val adapter = MessagesAdapter()

    override fun onCreate() {
        super.onCreate()
        handleToolbarClick()
        with(binding) {
            rvViewChat.adapter = adapter
            // With no item animator, list updates from submitList appear without change
            // animations.
            rvViewChat.itemAnimator = null
            rvViewChat.layoutManager = LinearLayoutManager(rvViewChat.context)
            rvViewChat.addItemDecoration(
                SpacingItemDecoration(
                    com.intuit.sdp.R.dimen._20sdp,
                    com.intuit.sdp.R.dimen._20sdp,
                    com.intuit.sdp.R.dimen._11sdp,
                    rvViewChat.context,
                    true
                )
            )
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Keep the newest message in view
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // Scrolls to the last position after any insert: with 3 items and 2 inserted,
                    // itemCount is 5 and the list scrolls to position 4.
                    rvViewChat.scrollToPosition(adapter.itemCount - 1)
                }
            })
            // this@ChatView is needed because inside with(binding), plain this refers to the
            // binding.
            LifecycleScopeHelper.observe(this@ChatView, adapter.messages) { viewModel.markAsRead(it) }
            LifecycleScopeHelper.observe(this@ChatView, adapter.loading) { viewModel.loadMore() }
            fabViewChatSend.setOnClickListener {
                // The raw text is sent without trimming, and then the field is cleared.
                viewModel.sendMessage(etViewChatMessage.text.toString())
                etViewChatMessage.text = null
            }
            scope().launch {
                etViewChatMessage.requestFocus()
            }
            // Each new state list replaces the adapter's contents through submitList.
            LifecycleScopeHelper.observe(this@ChatView, viewModel.state) { adapter.submitList(it) }
            LifecycleScopeHelper.observe(this@ChatView, viewModel.errors) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewHelper.hideKeyboard(this)
    }

    private fun handleToolbarClick() {
        with(binding) {
            tbViewChat.setTitle(R.string.view_chat_toolbar_title)
            // The toolbar back button goes to the interactor's onBackClick, not to the router's
            // handleBackPress.
            tbViewChat.onBackClickListener = {
                viewModel.onBackClick()
            }
        }
    }
}
