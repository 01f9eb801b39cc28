package com.torrorix.aiartnew.screens.flux

// Default content type: every item has none.
object FluxScreenModelPickerDefaultContentType : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, including null items.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
