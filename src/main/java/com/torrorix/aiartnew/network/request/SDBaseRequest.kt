package com.torrorix.aiartnew.network.request

/**
 * Open and empty; subclasses supply every field they send.
 */
open class SDBaseRequest
