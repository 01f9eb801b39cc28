package com.torrorix.aiartnew.screens.invitefriends

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.torrorix.aiart.R
import com.torrorix.aiartnew.MainActivity
import com.torrorix.aiartnew.managers.ConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class InviteFriendViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    configManager: ConfigManager,
) : ViewModel() {
    /**
     * Read once at construction, so later config changes are not reflected here.
     */
    val referralLink: String = configManager.configResponse.accountInfo.referralLink

    fun shareReferralLink() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "${context.getString(R.string.invite_friends_content)} $referralLink")
        // Launched from the activity, since starting an activity from an application context needs
        // FLAG_ACTIVITY_NEW_TASK.
        MainActivity.instance.startActivity(Intent.createChooser(intent, context.getString(R.string.invite_friends)))
    }
}
