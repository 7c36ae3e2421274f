/*
 * Runs process-wide setup when the application process starts. onCreate first stores the
 * application context and installs an empty RxJava error handler. Only when the current pid
 * appears among the running app processes does it create the three notification channels, bind the
 * VPN service and register an activity lifecycle tracker. StatusListener is initialised in every
 * case, even when the process list is null.
 */
package com.jalravan.rapid.prompt.ui.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Process
import com.jalravan.rapid.prompt.R
import com.jalravan.rapid.prompt.tools.vpn.VpnServiceManager
import de.blinkt.openvpn.core.StatusListener
import io.reactivex.plugins.RxJavaPlugins
import lifecycle.ActivityLifecycleTracker

class BaseApp : Application() {
    /**
     * Notification channels exist only on API 26 and later, so below that this method does
     * nothing. A repeat call with the same ids updates the names and descriptions instead of
     * adding channels.
     */
    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Check if we're on Oreo
            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Background message
            val name: CharSequence = getString(R.string.channel_name_background)
            // MIN keeps the ongoing background notice silent and out of the status bar.
            val importance = NotificationManager.IMPORTANCE_MIN
            // The id string is the key notifications are posted under. Renaming it creates a new
            // channel and leaves the old one on installed devices.
            val mChannel = NotificationChannel("openvpn_bg", name, importance)
            mChannel.description = getString(R.string.channel_description_background)
            mChannel.enableLights(false)
            mChannel.lightColor = Color.DKGRAY
            mNotificationManager.createNotificationChannel(mChannel)

            // Connection status change messages
            val name2: CharSequence = getString(R.string.channel_name_status)
            val importance2 = NotificationManager.IMPORTANCE_LOW //Do not make noise
            val mChannel2 = NotificationChannel("openvpn_newstat", name2, importance2)
            mChannel2.description = getString(R.string.channel_description_status)
            mChannel2.enableLights(true)
            mChannel2.lightColor = Color.BLUE
            mNotificationManager.createNotificationChannel(mChannel2)

            // Urgent messages
            val name3: CharSequence = getString(R.string.channel_name_userreq)
            // HIGH lets requests that need user input make sound and pop up over the current
            // screen.
            val importance3 = NotificationManager.IMPORTANCE_HIGH
            val mChannel3 = NotificationChannel("openvpn_userreq", name3, importance3)
            mChannel3.description = getString(R.string.channel_description_userreq)
            mChannel3.enableVibration(true)
            mChannel3.lightColor = Color.CYAN
            mNotificationManager.createNotificationChannel(mChannel3)
        }
    }



    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        // Errors passed to the global error handler are swallowed
        RxJavaPlugins.setErrorHandler { }

        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
        val procInfos = activityManager?.runningAppProcesses
        if (procInfos != null) {
            for (processInfo in procInfos) {
                // The setup runs for the entry whose pid equals this process's own pid. If no
                // entry matches, the channels, the VPN binding and the lifecycle tracker are all
                // skipped.
                if (processInfo.pid == Process.myPid()) {
                    createNotificationChannels()
                    VpnServiceManager.bindVpnService()
                    registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
                }
            }
        }
        StatusListener().init(this)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null
    }
}
