package com.torrorix.aiartnew.screens.home


/**
 * Ignores the item, so every row reports the same null content type.
 */
object HomeScreenMenuRowDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
