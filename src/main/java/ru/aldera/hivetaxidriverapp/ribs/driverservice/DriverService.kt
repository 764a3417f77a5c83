package ru.aldera.hivetaxidriverapp.ribs.driverservice

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import me.yugtaxi.driver.R
import ru.aldera.hivetaxidriverapp.App

/**
 * Keeps the driver's session while on shift: a foreground service, shown by its notification,
 * that holds the dispatch connection and the location updates when no screen is open.
 */
class DriverService : Service() {
    override fun onCreate() {
        super.onCreate()
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.driver_service_channel_name))
                .build()
        )
        // A tap on the notification brings the app back.
        val launch = PendingIntent.getActivity(
            this, 0, packageManager.getLaunchIntentForPackage(packageName), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.driver_service_notification))
            .setContentIntent(launch)
            .setOngoing(true)
            .build()
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        val component = App.instance.component
        component.locationSource().start()
        // The session opens the dispatch connection once it listens.
        App.instance.startSession()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val CHANNEL_ID = "hivetaxi-driver-service"
        const val NOTIFICATION_ID = 1
    }
}
