package com.torrorix.aiartnew.screens.text2video

/** Default per-item lambda of the grid's items(): always yields null. */
object Text2VideoScreenRatioPickerDefaultContentType : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Nothing? {
        // Always returns null, which satisfies the Void? result declared on Function1.
        return null
    }
}
