/*
 * Receives new Firebase Cloud Messaging registration tokens, passes each to a local handler, then
 * logs it at debug level.
 */
package coders.hub.android.master.fcm

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseInstanceIDService: FirebaseMessagingService() {
    companion object {
        private const val TAG = "MyFirebaseIIDService"
    }
    /**
     * Firebase calls this whenever the app instance's token is first created or later replaced.
     */
    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        handleToken(refreshedToken)
        Log.d(TAG, "Refreshed token: $refreshedToken")
    }

    private fun handleToken(refreshedToken: String) {
    }
}
