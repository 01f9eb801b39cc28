package com.torrorix.aiartnew.screens.home


/**
 * Adapts an item-based key function to the index-based form that lazy lists call.
 */
class HomeScreenMenuRowItemKey(private val key: Function1<Any, Any>, private val items: List<Any>): Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
