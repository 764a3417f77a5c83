package ru.aldera.hivetaxidriverapp.ribs.driverservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.contracts.Router
import di.DriverServiceComponentImpl
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.common.baserib.Navigation
import ru.aldera.hivetaxidriverapp.ribs.main.MainActivity

/**
 * The driver session's router: what the session's events open outside of a screen.
 */
class DriverServiceRouter(val component: DriverServiceComponentImpl) : Router() {
    private var pushId = 0

    /**
     * The driver agreed to finish the order near its destination: the app comes to the front
     * with the order's finish action.
     */
    fun dischargeOrder(orderId: Long) {
        val context = Navigation.context()
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .setAction("ACTION_FINISH_ORDER")
                .putExtra("orderId", orderId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Shows a push message of the dispatch as a notification that opens the app.
     */
    fun pushNotificationNewPush(title: String?, text: String?) {
        val context = Navigation.context()
        val notificationManager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "hivetaxi-driver-default",
                    context.getString(R.string.notifications_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // Push ids count down from -1, apart from the order ids the other notifications use.
        notificationManager.notify(
            --pushId,
            NotificationCompat.Builder(context, "hivetaxi-driver-default")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()
        )
    }
}
