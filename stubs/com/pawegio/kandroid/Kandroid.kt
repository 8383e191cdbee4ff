/*
 * Stand-in for the kandroid helper library (com.pawegio.kandroid), which no registry serves: the
 * logging and UI-thread helpers this app calls, over android.util.Log and the main looper.
 */
package com.pawegio.kandroid

import android.os.Handler
import android.os.Looper
import android.util.Log

private const val TAG = "kandroid"

fun d(message: String) {
    Log.d(TAG, message)
}

fun e(message: () -> String) {
    Log.e(TAG, message())
}

fun runDelayedOnUiThread(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}
