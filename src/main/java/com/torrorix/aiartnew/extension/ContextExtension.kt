package com.torrorix.aiartnew.extension

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Toast.makeText throws on a thread with no Looper, so call this from the main thread.
 */
fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
