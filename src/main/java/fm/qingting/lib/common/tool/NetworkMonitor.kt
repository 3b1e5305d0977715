/*
 * Tracks whether the device has a connected network, whether the active network is metered, and
 * which NetworkInfo is active, and publishes each of these as an Rx stream. The constructor reads
 * the starting state from ConnectivityManager and then subscribes to platform change events. Every
 * event goes through the three emit helpers, which compare a fresh value with the stored one and
 * push to a subject only when it differs. The public properties give the current state, while the
 * observe methods deliver only later changes.
 */
package fm.qingting.lib.common.tool

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build

import app.rx.schedulers.orFalse

import app.util2.Optional

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Detect the changes in host's network connectivity, etc.
 */
class NetworkMonitor(applicationContext: Context) {
    private val connectivityManager: ConnectivityManager

    /**
     * After construction this is changed only by emitConnectedIfChanged, so the property and the
     * last value pushed to connectedSubject stay in agreement.
     */
    var isConnected: Boolean = false
        private set
    var isMetered: Boolean
        private set

    /**
     * PublishSubjects replay nothing, so a new subscriber sees no value until the next change.
     * Callers that need the current state should read isConnected, isMetered or currentNetworkInfo
     * first.
     */
    private val connectedSubject: Subject<Boolean> = PublishSubject.create()
    private val meteredSubject: Subject<Boolean> = PublishSubject.create()
    /**
     * The info is wrapped in Optional because RxJava 2 subjects reject null items, and the active
     * network info is nullable.
     */
    private val activeNetworkInfoSubject: Subject<Optional<NetworkInfo>> = PublishSubject.create()

    /**
     * Volatile, so a write made in a network event handler is seen by readers on other threads
     * without locking.
     */
    @Volatile
    var currentNetworkInfo: NetworkInfo?
        private set

    init {
        connectivityManager = applicationContext.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        isConnected = connectivityManager.activeNetworkInfo?.isConnected.orFalse()
        isMetered = connectivityManager.isActiveNetworkMetered
        currentNetworkInfo = connectivityManager.activeNetworkInfo

        // connectivityManager#activeNetworkInfo may be null, so the state is kept here
        // and updated from network change events, notifying observers when it changes.
        // API 24+ uses a network callback, older versions the connectivity broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // An empty request matches any network. onLost therefore rechecks the active network,
            // since another may still be connected.
            connectivityManager.requestNetwork(
                    NetworkRequest.Builder().build(),
                    object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {
                            super.onAvailable(network)
                            // Reports connected without querying, because an available network was
                            // just signalled. For example, a second network appearing while
                            // isConnected is already true emits nothing.
                            emitConnectedIfChanged(true)
                            emitMeteredIfChanged()
                            emitNetworkInfoIfChanged()
                        }

                        override fun onLost(network: Network) {
                            super.onLost(network)
                            emitConnectedIfChanged(connectivityManager.activeNetworkInfo?.isConnected.orFalse())
                            emitMeteredIfChanged()
                            emitNetworkInfoIfChanged()
                        }
                    }
            )
        } else {
            applicationContext.applicationContext.registerReceiver(
                    object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            // The filter registers only CONNECTIVITY_ACTION, but the action is
                            // still checked before the state is read.
                            if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                                val connected = connectivityManager.activeNetworkInfo?.isConnected.orFalse()
                                emitConnectedIfChanged(connected)
                                emitMeteredIfChanged()
                                emitNetworkInfoIfChanged()
                            }
                        }
                    },
                    IntentFilter().apply {
                        @Suppress("DEPRECATION")
                        addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                    }
            )
        }

    }

    private fun emitNetworkInfoIfChanged() {
        val info = connectivityManager.activeNetworkInfo
        // Any change emits, whether it is a switch of active network or a change to or from null.
        // The comparison relies on NetworkInfo equality.
        if (currentNetworkInfo != info) {
            currentNetworkInfo = info
            activeNetworkInfoSubject.onNext(Optional(info))
        }
    }

    private fun emitConnectedIfChanged(newState: Boolean) {
        if (isConnected != newState) {
            this.isConnected = newState
            connectedSubject.onNext(newState)
        }
    }

    private fun emitMeteredIfChanged() {
        val newState = connectivityManager.isActiveNetworkMetered
        if (isMetered != newState) {
            this.isMetered = newState
            meteredSubject.onNext(newState)
        }
    }

    /**
     * hide() returns a plain Observable, so callers cannot cast it back to a Subject and push
     * their own values.
     */
    fun observeMetered(): Observable<Boolean> = meteredSubject.hide()

    @Deprecated(message = "Lack of implicit meaning.",
            replaceWith = ReplaceWith(expression = "observeNetworkConnected()"))
    /**
     * Returns the very same stream as observeNetworkConnected; the two differ only in name.
     */
    fun observeConnected(): Observable<Boolean> = connectedSubject.hide()

    fun observeActiveNetworkInfo(): Observable<Optional<NetworkInfo>> = activeNetworkInfoSubject.hide()

    fun observeNetworkConnected(): Observable<Boolean> = connectedSubject.hide()

}
