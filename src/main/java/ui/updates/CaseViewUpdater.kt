/*
 * Renders pushed-in state onto Android views and reacts to chat socket messages. Each
 * CaseViewUpdater is a function reference whose bound receiver is an OrderFinishView, a
 * ChatInteractor or a HomeView, and whose caseIndex picks one branch of invoke. Cases 0 and 1 fill
 * the order-finish screen, case 2 handles chat socket messages, and the later cases each own one
 * part of the home screen or its drawer. invoke takes the new value plus a continuation it never
 * touches, and returns Unit from every branch. Each branch rewrites all of its views from that
 * value, so repeated calls replace earlier renderings rather than adding to them.
 */
package ui.updates

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.driver.viewmodel.BannerColorUpdater
import app.driver.viewmodel.DriverViewModel
import chat.ChatEvent
import chat.ChatInteractor
import chat.ChatMessageUpdate
import chatmessages.ChatMessage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function2
import homestate.ByTheWayState
import homestate.ConnectionState
import homestate.DriverBannerInfo
import homestate.DriverCarInfo
import homestate.DriverStatsInfo
import homestate.ParkingState
import homestate.TariffInfo
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.FunctionReferenceImpl
import notice.OrderNotice
import orderfinish.OrderFinishData
import orderfinish.ReceiptLine
import org.joda.time.LocalDateTime
import org.joda.time.format.ISODateTimeFormat
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSError
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSFailed
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessage
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessageSent
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessagesFound
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSMessagesRead
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSReadMessages
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WSSendMessage
import ru.aldera.hivetaxidriverapp.data.network.socket.chat.WsChatMessage
import ru.aldera.hivetaxidriverapp.ribs.chat.ChatRouter
import ru.aldera.hivetaxidriverapp.ribs.home.HomeView
import ru.aldera.hivetaxidriverapp.ribs.home.isInitialUpdate
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity
import ru.aldera.hivetaxidriverapp.ribs.orderfinish.OrderFinishView
import ru.aldera.hivetaxidriverapp.ribs.orderfinish.refresh
import ru.aldera.hivetaxidriverapp.ribs.orderfinish.recycler.ReceiptElementViewHolder
import util.MoneyFormatter
import util.ThemeColors
import view.binding.DrawerBinding
import view.binding.HomeViewBinding
import binding.OrderFinishBinding
import java.math.BigDecimal

/**
 * Function reference that renders one kind of state on its receiver view;
 * [caseIndex] selects which state is rendered.
 */
class CaseViewUpdater(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function2<Any?, Continuation<*>?, Any?> {
    /**
     * Dispatches on caseIndex. p1 and the bound receiver are cast to the types that branch
     * expects, so a mismatched pairing fails with ClassCastException before any view changes. p2
     * is ignored, and no branch suspends.
     */
    override fun invoke(p1: Any?, p2: Continuation<*>?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 rebuilds the whole order-finish card from one OrderFinishData: labels,
                // amount, tip, payment type, addresses and receipt lines. It then calls refresh on
                // the view.
                val data = p1 as OrderFinishData
                val orderFinishView = receiver as OrderFinishView
                val paymentType = data.paymentType
                val toPay: BigDecimal? = data.paid
                val resId: Int
                // A null paid amount means nothing is recorded as paid yet, so the label reads "to
                // pay". Any non-null value, even zero, switches it to "paid".
                if (toPay == null) {
                    resId = R.string.view_order_finish_to_pay
                } else {
                    resId = R.string.view_order_finish_paid
                }
                val toPay2: BigDecimal? = data.cost
                // The amount shown prefers cost over paid. With cost 500 and paid 450 it shows 500
                // formatted with the rouble sign. With both null the text becomes null and the
                // field is cleared.
                val formatInt: String? = if (toPay2 != null) {
                    MoneyFormatter.format("₽", toPay2)
                } else if (toPay != null) {
                    MoneyFormatter.format("₽", toPay)
                } else {
                    null
                }
                var string2: String? = null
                val tip: BigDecimal? = data.tip
                if (tip != null) {
                    string2 = MoneyFormatter.format("₽", tip)
                }
                val b = orderFinishView.binding as OrderFinishBinding
                b.paymentLabel.setText(resId)
                b.paymentAmount.setText(formatInt)
                // The tip row is hidden (8 is View.GONE) when there is no tip or its formatted
                // text is blank. Otherwise it is shown (0 is View.VISIBLE) with the formatted tip.
                if (tip == null || string2.isNullOrBlank()) {
                    b.tipContainer.setVisibility(8)
                } else {
                    b.tipContainer.setVisibility(0)
                    b.tipAmount.setText(string2)
                }
                val interactor = orderFinishView.presenter as OrderFinishInteractor
                val orderId: Long? = interactor.orderId
                // The payment-type row is hidden if the interactor's status() is 1, if it has no
                // orderId, or if the data has no payment type. It is visible only when all three
                // checks pass.
                val point: Int = if (interactor.state.status() == 1 || (orderId == null) || (paymentType == null)) 8 else 0
                b.paymentTypeRow.setVisibility(point)
                val icon = b.paymentTypeIcon
                if (paymentType != null) {
                    // Only the exact strings "cash" and "cashless" get their own icons. Every
                    // other value, including unknown ones, falls through to the card icon.
                    val id: Int = if (paymentType == "cash") {
                        R.drawable.ic_pay_by_cash
                    } else if (paymentType == "cashless") {
                        R.drawable.ic_pay_by_partner
                    } else {
                        R.drawable.ic_pay_by_card
                    }
                    val drawable = ContextCompat.getDrawable(orderFinishView.getContext(), id)
                    icon.setVisibility(View.VISIBLE)
                    icon.setImageDrawable(drawable)
                } else {
                    icon.setVisibility(View.GONE)
                }
                // A null orderId selects the "order finished" title and the close text for the
                // button. A present orderId selects the header and finish texts instead.
                val title: Int =
                    if (orderId == null) R.string.view_order_finish_order_finished else R.string.owf_header
                val acceptButton: Int =
                    if (orderId == null) R.string.tt_close_optin_text else R.string.view_order_finish_finish
                b.title.setText(title)
                b.finishButton.setText(acceptButton)
                val addrList = b.addresses
                // The address list is cleared before rebuilding. Without this, every new
                // OrderFinishData would append another full set of rows below the old ones.
                addrList.removeAllViews()
                for (i in data.addresses.indices) {
                    val string = data.addresses.get(i)
                    // Only the last address of two or more gets the finish icon. For three
                    // addresses the icons run point, point, finish, and a single address gets a
                    // point icon here.
                    val icon2: Int =
                        if ((data.addresses.size > 1) && (i == data.addresses.size - 1)) R.drawable.ic_finish else R.drawable.ic_address_point
                    // A blank address is shown as the address_not_cauldron string. Any other
                    // address is trimmed of surrounding whitespace first.
                    val value: String = if (string.isBlank()) {
                        orderFinishView.getContext().getResources()
                            .getString(R.string.address_not_cauldron)
                    } else {
                        string.trim()
                    }
                    // Inflating with attachToRoot false applies the container's layout params
                    // without adding the row. The explicit addView below then adds it exactly
                    // once.
                    val item_order_finish_address =
                        LayoutInflater.from(addrList.getContext()).inflate(R.layout.item_order_finish_address,
                            addrList, false)
                    val icon3 =
                        item_order_finish_address.findViewById<View>(R.id.iv_item_order_finish_address) as ImageView
                    val text2: TextView =
                        item_order_finish_address.findViewById<View>(R.id.tv_item_order_finish_address) as AppCompatTextView
                    icon3.setImageResource(icon2)
                    text2.setText(value)
                    addrList.addView(item_order_finish_address)
                }
                // With exactly one address, a second row is added with the finish icon and the
                // address_not_cauldron text, so the list still ends in a finish marker. For ["A"]
                // the rows are point "A" then finish placeholder. An empty list adds no rows at
                // all.
                if (data.addresses.size == 1) {
                    val value2: String = orderFinishView.getResources()
                        .getString(R.string.address_not_cauldron)
                    val item_order_finish_address2 =
                        LayoutInflater.from(addrList.getContext()).inflate(R.layout.item_order_finish_address,
                            addrList, false)
                    val icon4 =
                        item_order_finish_address2.findViewById<View>(R.id.iv_item_order_finish_address) as ImageView
                    val text22: TextView =
                        item_order_finish_address2.findViewById<View>(R.id.tv_item_order_finish_address) as AppCompatTextView
                    icon4.setImageResource(R.drawable.ic_finish)
                    text22.setText(value2)
                    addrList.addView(item_order_finish_address2)
                }
                val receipt = b.receipt
                // The receipt is cleared for the same reason as the addresses. An empty
                // receiptLines list leaves it empty.
                receipt.removeAllViews()
                if (!data.receiptLines.isEmpty()) {
                    val iterator: Iterator<ReceiptLine> = data.receiptLines.iterator()
                    while (iterator.hasNext()) {
                        val receiptLine = iterator.next()
                        // Each line's amount is formatted with the rouble sign, and the line
                        // becomes the root view of its own ReceiptElementViewHolder.
                        val string2_ = MoneyFormatter.format("₽", receiptLine.amount)
                        receipt.addView(
                            ReceiptElementViewHolder(receipt,
                                receiptLine.title,
                                string2_).rootView
                        )
                    }
                }
                // refresh runs only after every view above has been updated, so it sees the
                // complete state.
                orderFinishView.refresh()
                return Unit
            }
            1 -> {
                // Case 1 shows the order notice, or hides its container when the notice is null.
                // The icon is shown only when showIcon is set.
                val orderNotice = p1 as OrderNotice?
                val orderFinishView2 = receiver as OrderFinishView
                val b2 = orderFinishView2.binding as OrderFinishBinding
                if (orderNotice != null) {
                    b2.noticeContainer.setVisibility(View.VISIBLE)
                    b2.noticeText.setText(orderNotice.text)
                    b2.noticeIcon.setVisibility(if (orderNotice.showIcon) View.VISIBLE else View.GONE)
                } else {
                    b2.noticeContainer.setVisibility(View.GONE)
                }
                return Unit
            }
            2 -> {
                // Case 2 handles one chat socket message. Only incoming messages, sent
                // confirmations, found-message lists and failures cause any update.
                val wsChatMessage = p1 as WsChatMessage?
                val chatInteractor = receiver as ChatInteractor
                if (wsChatMessage is WSMessage) {
                    val itemWsMessage = wsChatMessage
                    // A system notification is posted only when the chat state's status is not 1.
                    // The sound and the event below run for every incoming message regardless.
                    if (chatInteractor.state.status != 1) {
                        val router = chatInteractor.router() as ChatRouter
                        val context = Navigation.currentContext()
                        val notificationManager = NotificationManagerCompat.from(context)
                        // Notification channels exist only from API 26. Creating a channel whose
                        // id already exists does not create a second one, so doing it on every
                        // message is harmless.
                        if (Build.VERSION.SDK_INT >= 26) {
                            val channel = NotificationChannel("hivetaxi-driver-default",
                                context.getString(R.string.notifications_channel_name), NotificationManager.IMPORTANCE_HIGH)
                            notificationManager.createNotificationChannel(channel)
                        }
                        val notificationIntent = Intent(context, MainActivity::class.java)
                        // CLEAR_TOP brings an existing MainActivity to the front and drops
                        // activities above it, rather than stacking another copy. NEW_TASK allows
                        // the start from a context that is not an activity.
                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // A tap opens this chat again, as the session's chat notification does.
                        notificationIntent.action = "ACTION_SHOW_CHAT"
                        // The chat id travels under the "orderId" key, alongside the socket URL
                        // needed to reconnect to this chat.
                        notificationIntent.putExtra("orderId", chatInteractor.chatId)
                        notificationIntent.putExtra("chatConnectionUrl", chatInteractor.chatUrl)
                        // The chat's id as the request code gives each chat its own PendingIntent,
                        // whose intent is updated in place. FLAG_IMMUTABLE is required when
                        // targeting API 31 and above.
                        val contentIntent =
                            PendingIntent.getActivity(context,
                                chatInteractor.chatId.toInt(),
                                notificationIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                        // setDefaults(-1) enables all default sound, vibration and light effects.
                        // Priority 1 is high priority, which governs devices below API 26 where
                        // channel importance does not apply.
                        val notification =
                            NotificationCompat.Builder(context, "hivetaxi-driver-default")
                                .setSmallIcon(R.drawable.ic_notification)
                                .setContentTitle(context.getString(R.string.notifications_new_chat_message))
                                .setStyle(
                                    NotificationCompat.BigTextStyle()
                                        .bigText(context.getString(R.string.notifications_new_chat_message_from_client))
                                )
                                .setContentText(context.getString(R.string.notifications_new_chat_message_from_client))
                                .setAutoCancel(true)
                                .setContentIntent(contentIntent)
                                .setDefaults(-1)
                                .setPriority(1)
                        // The notification id is offset from the chat id, so chat 12 uses id 913.
                        // A later message in the same chat replaces its notification instead of
                        // adding another.
                        notificationManager.notify(chatInteractor.chatId.toInt() + 901,
                            notification.build())
                    }
                    // The push sound plays for each incoming message, even when the notification
                    // above was skipped.
                    chatInteractor.soundPrefs.play("push_sound", false)
                    // Type 0 passes the incoming message on as a new chat event.
                    chatInteractor.emit(ChatEvent(0, itemWsMessage, chatInteractor))
                } else if (wsChatMessage is WSMessageSent) {
                    val itemWsMessageSent = wsChatMessage
                    // A send confirmation is matched by its id against the ids in messagesLazy,
                    // using a linear scan that stops at the first hit. The params' messageId then
                    // replaces that id.
                    val lastId = itemWsMessageSent.id
                    if (lastId != null) {
                        val itemMessageSent = itemWsMessageSent.params
                        if (itemMessageSent != null) {
                            val sentId = itemMessageSent.messageId
                            var itemChatMessage: ChatMessage? = null
                            val itemChatMessages: Iterator<ChatMessage> =
                                chatInteractor.messagesLazy.value.iterator()
                            while (itemChatMessages.hasNext()) {
                                val itemChatMessage2 = itemChatMessages.next()
                                if (itemChatMessage2.id == lastId) {
                                    itemChatMessage = itemChatMessage2
                                    break
                                }
                            }
                            // If no message has that id, nothing is emitted. A null id or null
                            // params likewise fall through to the final return without any update.
                            if (itemChatMessage == null) {
                                return Unit
                            }
                            // The matched message is copied with the new id, status 1 and the
                            // device's current local time as hours and minutes, such as "14:05".
                            // The old id is sent alongside so the entry can be found and replaced.
                            val updated = itemChatMessage.copy(id = sentId,
                                time = ISODateTimeFormat.hourMinute().print(LocalDateTime.now()), status = 1)
                            chatInteractor.emit(ChatMessageUpdate(updated, lastId))
                            return Unit
                        }
                    }
                } else if (wsChatMessage is WSMessagesFound) {
                    val messagesParams = wsChatMessage.params
                    if (messagesParams != null) {
                        val messages = messagesParams.messages
                        if (messages != null) {
                            // A found-messages response with null params or a null list emits
                            // nothing. Otherwise the list goes out as a type 1 chat event.
                            chatInteractor.emit(ChatEvent(1, messages, chatInteractor))
                        }
                    }
                } else if (wsChatMessage is WSFailed) {
                    // On failure, the same empty list is emitted with code 2 and stored as
                    // messagesState, so both consumers see no messages.
                    val noMessages = ArrayList<ChatMessage>()
                    chatInteractor.emit(MessageListUpdate(noMessages, 2))
                    chatInteractor.messagesState.value = noMessages
                } else if (wsChatMessage !is WSMessagesRead) {
                    if (wsChatMessage !is WSSendMessage) {
                        if (wsChatMessage !is WSReadMessages) {
                            wsChatMessage is WSError
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // Case 3 renders the stand (parking) button from the parking state.
                val parkingState = p1 as ParkingState
                val homeView = receiver as HomeView
                val id2: String? = parkingState.name
                // A null name means not connected: the button is disabled and grey and reads the
                // stand label. An empty name stays enabled but reads "not in stand".
                val isConnected = id2 != null
                val name: String = if (isConnected) {
                    if (id2!!.length == 0) homeView.getResources()
                        .getString(R.string.home_button_text_not_in_stand) else id2
                } else {
                    homeView.getResources().getString(R.string.home_button_text_stand)
                }
                // Only a non-empty name gets the larger 20sdp text. Null or empty names use 15sdp.
                var textSize =
                    if (isConnected && !id2.isNullOrEmpty()) homeView.getResources()
                        .getDimension(com.intuit.sdp.R.dimen._20sdp) else homeView.getResources()
                        .getDimension(com.intuit.sdp.R.dimen._15sdp)
                val colorPrimary: Int = if (isConnected) {
                    ContextCompat.getColor(homeView.getContext(), R.color.color_bg_button_stand)
                } else {
                    ThemeColors.get(homeView.getContext(), R.attr.color_disabled)
                }
                val color: Int = if (isConnected) {
                    ContextCompat.getColor(homeView.getContext(), R.color.text_white)
                } else {
                    ThemeColors.get(homeView.getContext(), R.attr.color_text_disabled)
                }
                val homeViewBinding: HomeViewBinding = homeView.binding as HomeViewBinding
                val stateButton = homeViewBinding.standButton
                stateButton.setEnabled(isConnected)
                stateButton.setCardBackgroundColor(colorPrimary)
                // The indicator appears only for a non-empty stand name, so it stays hidden for
                // both the null and the empty case.
                homeViewBinding.standIndicator.setVisibility(if (!id2.isNullOrEmpty()) View.VISIBLE else View.GONE)
                homeViewBinding.standIcon.setColorFilter(color)
                val textView_update = homeViewBinding.standText
                textView_update.setText(name)
                // Unit 0 is pixels. getDimension already returns pixels, and any scaled unit would
                // enlarge the size a second time.
                textView_update.setTextSize(0, textSize)
                textView_update.setTextColor(color)
                homeViewBinding.standSubtitle.setText(parkingState.subtitle)
                homeViewBinding.standCaption.setText(parkingState.caption)
                return Unit
            }
            4 -> {
                // Case 4 renders the options button from a string. Null and "" both disable it and
                // grey it out.
                val carState = p1 as String?
                val homeView2 = receiver as HomeView
                val isEmpty = carState == null || carState.length == 0
                val colorPrimary2: Int = if (!isEmpty) {
                    ContextCompat.getColor(homeView2.getContext(),
                        R.color.color_bg_button_options)
                } else {
                    ThemeColors.get(homeView2.getContext(), R.attr.color_disabled)
                }
                val color2 = if (!isEmpty) {
                    ContextCompat.getColor(homeView2.getContext(), R.color.text_white)
                } else {
                    ThemeColors.get(homeView2.getContext(), R.attr.color_text_disabled)
                }
                val homeViewBinding2: HomeViewBinding = homeView2.binding as HomeViewBinding
                val carTextView_update = homeViewBinding2.optionsText
                // Null is written as "", so text from an earlier value never stays behind on the
                // hidden view.
                carTextView_update.setText(if (carState != null) carState else "")
                carTextView_update.setVisibility(if (!isEmpty) View.VISIBLE else View.GONE)
                homeViewBinding2.optionsIcon.setColorFilter(color2)
                homeViewBinding2.optionsTitle.setTextColor(color2)
                val optionsButtonCardView = homeViewBinding2.optionsButton
                optionsButtonCardView.setEnabled(!isEmpty)
                optionsButtonCardView.setCardBackgroundColor(colorPrimary2)
                return Unit
            }
            5 -> {
                // Case 5 shows or hides both the drawer's status row and its text together.
                val isEnabled = p1 as Boolean
                val homeView3 = receiver as HomeView
                val header = homeView3.binding as HomeViewBinding
                val drawerBinding: DrawerBinding = header.drawer
                val statusText = drawerBinding.statusText
                val statusLl = drawerBinding.statusLayout
                if (isEnabled) {
                    statusLl.setVisibility(View.VISIBLE)
                    statusText.setVisibility(View.VISIBLE)
                } else {
                    statusLl.setVisibility(View.GONE)
                    statusText.setVisibility(View.GONE)
                }
                return Unit
            }
            6 -> {
                // Case 6 treats null, empty and whitespace-only text alike: the badge and the
                // drawer message are hidden.
                val config = p1 as String?
                val homeView4 = receiver as HomeView
                val binding = homeView4.binding as HomeViewBinding
                if (config != null && !config.isBlank()) {
                    binding.messageBadge.setVisibility(View.VISIBLE)
                    val driverViewBinding = binding.drawer
                    driverViewBinding.messageText.setVisibility(View.VISIBLE)
                    driverViewBinding.messageText.setText(config)
                } else {
                    binding.messageBadge.setVisibility(View.GONE)
                    binding.drawer.messageText.setVisibility(View.GONE)
                }
                return Unit
            }
            7 -> {
                val connectionStatus = p1 as ConnectionState
                val homeView5 = receiver as HomeView
                val binding7 = homeView5.binding as HomeViewBinding
                // Ordinals 0 and 2 only hide the bar, 1 and 3 show a state after hiding it
                when (connectionStatus.ordinal) {
                    0, 2 -> {
                        binding7.connectionState.hide()
                        return Unit
                    }
                    1 -> {
                        val statusBar2 = binding7.connectionState
                        statusBar2.hide()
                        statusBar2.showState(0.toByte())
                        return Unit
                    }
                    3 -> {
                        val statusBar = binding7.connectionState
                        statusBar.hide()
                        statusBar.showState(1.toByte())
                        return Unit
                    }
                    else -> {
                        // Ordinals above 3 leave the connection bar exactly as it was.
                        return Unit
                    }
                }
            }
            8 -> {
                // Case 8 swaps the online and offline labels and sets the switch container's
                // activated state from the flag.
                val isOnline = p1 as Boolean
                val homeView6 = receiver as HomeView
                val header2 = homeView6.binding as HomeViewBinding
                header2.onlineLabel.setVisibility(if (isOnline) View.VISIBLE else View.GONE)
                header2.offlineLabel.setVisibility(if (isOnline) View.GONE else View.VISIBLE)
                header2.onlineSwitchContainer.setActivated(isOnline)
                val toggleButton = header2.onlineSwitch
                // The switch is touched only when its checked state differs from the flag, so an
                // unchanged value makes no switch call.
                if (toggleButton.isChecked() != isOnline) {
                    // Only the first update after isInitialUpdate is set goes through
                    // setCheckedImmediatelyNoEvent. Later changes use plain setChecked.
                    if (homeView6.isInitialUpdate) {
                        toggleButton.setCheckedImmediatelyNoEvent(isOnline)
                    } else {
                        toggleButton.setChecked(isOnline)
                    }
                }
                // The flag is cleared on every call, including when the switch already matched, so
                // the immediate path is used at most once per reset.
                homeView6.isInitialUpdate = false
                return Unit
            }
            9 -> {
                // Case 9 renders the drawer banner. Its text and logo colour come from whether the
                // presenter reports online: secondary text colour when online, disabled colour
                // otherwise.
                val info = p1 as DriverBannerInfo
                val homeView7 = receiver as HomeView
                val drawerBinding2 = (homeView7.binding as HomeViewBinding).drawer
                val colorPrimary3: Int = ThemeColors.get(homeView7.getContext(),
                    if ((homeView7.presenter as DriverViewModel).isOnline()) R.attr.color_text_secondary else R.attr.color_text_disabled)
                val logoView = drawerBinding2.logo
                val companyNameTextView = drawerBinding2.companyName
                val offlineMessageTextView = drawerBinding2.offlineMessage
                // A blank logo URL just tints the existing logo. Otherwise a coroutine is launched
                // in the view's scope with the view, banner info, drawer binding and colour, and a
                // null continuation since it starts fresh.
                if (info.company.logoUrl.isBlank()) {
                    logoView.setColorFilter(colorPrimary3)
                } else {
                    homeView7.scope().launch(
                        block = BannerColorUpdater(homeView7,
                            info,
                            drawerBinding2,
                            colorPrimary3,
                            null))
                }
                companyNameTextView.setText(info.title)
                companyNameTextView.setTextColor(colorPrimary3)
                val message = info.message
                // A blank banner message hides the offline message view rather than showing empty
                // text.
                if (!message.isBlank()) {
                    offlineMessageTextView.setVisibility(View.VISIBLE)
                    offlineMessageTextView.setText(message)
                } else {
                    offlineMessageTextView.setVisibility(View.GONE)
                }
                return Unit
            }
            10 -> {
                val carInfo = p1 as DriverCarInfo
                val homeView8 = receiver as HomeView
                // Car details count as present only when both model and number are non-null. A
                // model without a number shows every placeholder in the disabled colour.
                val hasCarModel = carInfo.carModel != null && carInfo.carNumber != null
                val contentColor =
                    if (hasCarModel) ThemeColors.get(homeView8.getContext(),
                        R.attr.color_text_secondary) else ThemeColors.get(homeView8.getContext(),
                        R.attr.color_text_disabled)
                // The real callsign is shown only when car details are present and the callsign is
                // non-null. Otherwise the callsign placeholder string is used.
                val callsignValue =
                    if (hasCarModel && carInfo.callsign != null) carInfo.callsign else homeView8.getResources()
                        .getString(R.string.home_drawer_callsign)
                val carModelValue = if (hasCarModel) {
                    carInfo.carModel
                } else {
                    homeView8.getResources()
                        .getString(R.string.home_drawer_car_model)
                }
                val carPlateValue = if (hasCarModel) {
                    carInfo.carNumber
                } else {
                    homeView8.getResources()
                        .getString(R.string.home_drawer_car_number)
                }
                val drawerBinding3 = (homeView8.binding as HomeViewBinding).drawer
                val callsignTextView = drawerBinding3.callsign
                callsignTextView.setText(callsignValue)
                // The callsign colour depends only on callsign being non-null. A callsign with
                // missing car details therefore shows the placeholder text in contentColor, which
                // is then the disabled colour.
                callsignTextView.setTextColor(if (carInfo.callsign != null) contentColor else ThemeColors.get(callsignTextView.getContext(),
                    R.attr.color_text_disabled))
                val carImageView = drawerBinding3.carIcon
                carImageView.setColorFilter(contentColor)
                val carModelTextView = drawerBinding3.carModel
                carModelTextView.setText(carModelValue)
                carModelTextView.setTextColor(contentColor)
                val carPlateTextView = drawerBinding3.carNumber
                carPlateTextView.setText(carPlateValue)
                carPlateTextView.setTextColor(contentColor)
                // The plate view is enabled only when real car details are shown.
                carPlateTextView.isEnabled = hasCarModel
                return Unit
            }
            11 -> {
                val tariffInfo = p1 as TariffInfo
                val homeView9 = receiver as HomeView
                // Case 11 treats a non-null tariff name as active: the button is enabled and
                // coloured and shows the name. A null name shows the tariff label, greyed out.
                val isActive = tariffInfo.name != null
                val tariffName = if (!isActive) {
                    homeView9.getResources()
                        .getString(R.string.home_button_text_tariff)
                } else {
                    tariffInfo.name
                }
                val buttonBgColor = if (isActive) ContextCompat.getColor(homeView9.getContext(),
                    R.color.color_bg_button_driver_plan) else ThemeColors.get(homeView9.getContext(),
                    R.attr.color_disabled)
                val buttonTextColor =
                    if (isActive) ContextCompat.getColor(homeView9.getContext(),
                        R.color.bg_white) else ThemeColors.get(homeView9.getContext(),
                        R.attr.color_text_disabled)
                val homeViewBinding3: HomeViewBinding = homeView9.binding as HomeViewBinding
                val tariffButton = homeViewBinding3.tariffButton
                tariffButton.setEnabled(isActive)
                tariffButton.setCardBackgroundColor(buttonBgColor)
                val tariffImageView = homeViewBinding3.tariffIcon
                tariffImageView.setColorFilter(buttonTextColor)
                val tariffTextView = homeViewBinding3.tariffText
                tariffTextView.setText(tariffName)
                tariffTextView.setTextColor(buttonTextColor)
                val detailsView = homeViewBinding3.tariffDetails
                if (isActive) {
                    val tariffNameLabel = homeViewBinding3.tariffModeIcon
                    val tariffNameValue = homeViewBinding3.tariffModeText
                    val modeName = tariffInfo.modeName
                    if (modeName != null) {
                        tariffNameLabel.setVisibility(View.VISIBLE)
                        tariffNameValue.setVisibility(View.VISIBLE)
                        tariffNameValue.setText(modeName)
                    } else {
                        tariffNameLabel.setVisibility(View.GONE)
                        tariffNameValue.setVisibility(View.GONE)
                    }
                    val tariffGroupLabel = homeViewBinding3.tariffGroupIcon
                    val tariffGroupValue = homeViewBinding3.tariffGroupText
                    val tariffGroupName = tariffInfo.groupName
                    if (tariffGroupName != null) {
                        tariffGroupLabel.setVisibility(View.VISIBLE)
                        tariffGroupValue.setVisibility(View.VISIBLE)
                        tariffGroupValue.setText(tariffGroupName)
                    } else {
                        tariffGroupLabel.setVisibility(View.GONE)
                        tariffGroupValue.setVisibility(View.GONE)
                    }
                    // The details block is visible if either the mode or the group name exists.
                    // Each of those rows is shown or hidden on its own.
                    val textVisibility = if (modeName != null || tariffGroupName != null) View.VISIBLE else View.GONE
                    detailsView.setVisibility(textVisibility)
                    // Active tariffs use 18sdp text and inactive ones 15sdp, both given in pixels
                    // as in case 3.
                    tariffTextView.setTextSize(0,
                        homeView9.getResources().getDimension(com.intuit.sdp.R.dimen._18sdp))
                } else {
                    detailsView.setVisibility(View.GONE)
                    tariffTextView.setTextSize(0,
                        homeView9.getResources().getDimension(com.intuit.sdp.R.dimen._15sdp))
                }
                return Unit
            }
            12 -> {
                // Case 12 enables and colours the Quanetro button from the flag, or greys and
                // disables it.
                val isQuanetroEnabled = p1 as Boolean
                val homeView10 = receiver as HomeView
                val colorPrimary4 = if (isQuanetroEnabled) ContextCompat.getColor(homeView10.getContext(),
                    R.color.color_bg_button_taximiter) else ThemeColors.get(homeView10.getContext(),
                    R.attr.color_disabled)
                val colorTextWhite =
                    if (isQuanetroEnabled) ContextCompat.getColor(homeView10.getContext(),
                        R.color.bg_white) else ThemeColors.get(homeView10.getContext(),
                        R.attr.color_text_disabled)
                val homeViewBinding4 = homeView10.binding as HomeViewBinding
                homeViewBinding4.quanetroIcon.setColorFilter(colorTextWhite)
                val quanetroButton = homeViewBinding4.quanetroButton
                quanetroButton.setEnabled(isQuanetroEnabled)
                quanetroButton.setCardBackgroundColor(colorPrimary4)
                return Unit
            }
            13 -> {
                val isEnabled2 = p1 as ByTheWayState
                val homeView11 = receiver as HomeView
                // Both ENABLED and ACTIVE enable the button. Any other state greys it out and
                // disables it.
                val isEnabled = isEnabled2 == ByTheWayState.ENABLED || isEnabled2 == ByTheWayState.ACTIVE
                val colorPrimary = if (isEnabled) ContextCompat.getColor(homeView11.getContext(),
                    R.color.color_bg_button_by_the_way) else ThemeColors.get(homeView11.getContext(),
                    R.attr.color_disabled)
                val colorWhite = if (isEnabled) ContextCompat.getColor(homeView11.getContext(),
                    R.color.bg_white) else ThemeColors.get(homeView11.getContext(),
                    R.attr.color_text_disabled)
                // The icon comes from the state's ordinal: ordinal 1 gets the cancel icon, while 0
                // and 2 get the plain icon. Any other ordinal throws NoWhenBranchMatchedException.
                val iconResId = when (isEnabled2.ordinal) {
                    0 -> R.drawable.ic_by_the_way
                    1 -> R.drawable.ic_by_the_way_cancel
                    2 -> R.drawable.ic_by_the_way
                    else -> throw NoWhenBranchMatchedException()
                }
                val homeViewBinding5 = homeView11.binding as HomeViewBinding
                val icon5 = homeViewBinding5.byTheWayIcon
                icon5.setImageResource(iconResId)
                icon5.setColorFilter(colorWhite)
                val byTheWayButton = homeViewBinding5.byTheWayButton
                byTheWayButton.setEnabled(isEnabled)
                byTheWayButton.setCardBackgroundColor(colorPrimary)
                return Unit
            }
            14 -> {
                // Case 14 copies the three stats strings into their text views unchanged.
                val statsInfo = p1 as DriverStatsInfo
                val homeView12 = receiver as HomeView
                val homeViewBinding6 = homeView12.binding as HomeViewBinding
                homeViewBinding6.statsPrimaryText.setText(statsInfo.primary)
                homeViewBinding6.statsSecondaryText.setText(statsInfo.secondary)
                homeViewBinding6.statsTertiaryText.setText(statsInfo.tertiary)
                return Unit
            }
            else -> {
                // Every caseIndex other than 0 to 14, negatives included, lands here and renders
                // the money text.
                val money = p1 as String?
                val homeView13 = receiver as HomeView
                val homeViewBinding7 = homeView13.binding as HomeViewBinding
                val textView2 = homeViewBinding7.moneyText
                textView2.setText(money)
                val moneyButton = homeViewBinding7.moneyButton
                // Unlike the other home buttons, the money button is always enabled and always
                // coloured, whatever the text.
                moneyButton.setEnabled(true)
                moneyButton.setCardBackgroundColor(ContextCompat.getColor(moneyButton.getContext(),
                    R.color.color_bg_button_money))
                return Unit
            }
        }
    }
}
