/*
 * Routes the chat screen. buildView inflates the chat layout without attaching it and gives
 * ChatView the presenter as its ChatInteractor, and a back press closes the screen and is reported
 * as handled.
 */
package ru.aldera.hivetaxidriverapp.ribs.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.ChatInteractor
import app.contracts.ViewNode
import app.contracts.Wrappable
import databinding.ViewChatBinding
import di.ChatComponent
import ru.aldera.hivetaxidriverapp.common.baserib.BaseViewRouter
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation

internal class ChatRouter(wrappable: Wrappable) :
    BaseViewRouter<ChatView, ChatInteractor, ChatInteractor, ChatComponent>(wrappable) {

    override fun buildView(parentViewGroup: ViewGroup): ViewNode =
        ChatView(
            ViewChatBinding.inflate(
                LayoutInflater.from(parentViewGroup.context),
                parentViewGroup,
                false
            ),
            presenter(),
            parentViewGroup.context
        )

    override fun handleBackPress(): Boolean {
        Navigation.close(this, true)
        return true
    }
}
