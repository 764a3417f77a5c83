package di

import app.contracts.Wrappable
import app.soundstore.SoundPreferences
import chat.ChatInteractor

/**
 * The order chat's component, whose result is its interactor; chatUrl is the chat's full
 * websocket address.
 */
class ChatComponent(chatId: Long, chatUrl: String, soundPrefs: SoundPreferences) : Wrappable {
    private val interactor = ChatInteractor(chatId, chatUrl, soundPrefs)

    override fun getResult(): ChatInteractor = interactor
}
