package com.torrorix.aiartnew.managers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiamondsManager @Inject constructor() {
    /**
     * Starts at 0 until a server response sets it. It is Compose state shared app-wide.
     */
    var diamonds by mutableIntStateOf(0)
}
