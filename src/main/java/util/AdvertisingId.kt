/*
 * Binds to the Play services identifier service by intent and waits up to 10 seconds on a one-slot
 * queue for the binder that the ServiceConnection delivers. It then makes a raw Binder transaction
 * and reads the id string from the reply. Every failure path returns "", and readString's null
 * also becomes "", so the shown code never returns null despite the nullable type. Once
 * bindService has been attempted, the outer finally always unbinds.
 */
package util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Parcel
import com.jalravan.rapid.prompt.ui.base.BaseApp
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The Google advertising id, asked of Google Play services' advertising id service. Blocks, so it
 * is called off the main thread; "" when the device has no Play services or the service fails.
 */
object AdvertisingId {
    private const val GMS = "com.google.android.gms"

    fun get(): String? {
        val context = BaseApp.appContext ?: return ""
        try {
            // getPackageInfo throws NameNotFoundException when Play services is not installed,
            // which ends the lookup before any bind is attempted.
            context.packageManager.getPackageInfo(GMS, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
        // onServiceConnected runs on the main looper while this thread blocks in poll. The queue
        // hands the binder across threads, and its capacity of 1 means a repeated callback is
        // dropped by offer instead of blocking.
        val binders = LinkedBlockingQueue<IBinder>(1)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                service?.let { binders.offer(it) }
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        val intent = Intent("$GMS.ads.identifier.service.START").setPackage(GMS)
        return try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return ""
            // poll returns null after 10 seconds without a connection, which yields "".
            val binder = binders.poll(10, TimeUnit.SECONDS) ?: return ""
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("$GMS.ads.identifier.internal.IAdvertisingIdService")
                binder.transact(1, data, reply, 0)
                // readException rethrows a failure reported by the remote side. The outer catch
                // turns that failure, and any other exception, into "".
                reply.readException()
                reply.readString() ?: ""
            } finally {
                data.recycle()
                reply.recycle()
            }
        } catch (e: Exception) {
            ""
        } finally {
            // unbindService throws IllegalArgumentException for a connection that is not bound,
            // for example after bindService returned false. That case is ignored here.
            try {
                context.unbindService(connection)
            } catch (ignored: IllegalArgumentException) {
            }
        }
    }
}
