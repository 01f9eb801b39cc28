package com.torrorix.aiartnew.screens.restyle

// Default content type: none.
object RestyleScreenModelPickerDefaultContentType : Function1<Any?, Nothing?> {
    /**
     * Every item gets null, so all cells share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
