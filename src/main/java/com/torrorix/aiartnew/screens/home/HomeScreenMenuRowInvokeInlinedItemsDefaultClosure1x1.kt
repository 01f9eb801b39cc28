package com.torrorix.aiartnew.screens.home


object HomeScreenMenuRowInvokeInlinedItemsDefaultClosure1x1 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
