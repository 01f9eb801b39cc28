package com.torrorix.aiartnew.managers

import com.torrorix.aiartnew.network.response.ConfigResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigManager @Inject constructor() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var configResponse: ConfigResponse
}
