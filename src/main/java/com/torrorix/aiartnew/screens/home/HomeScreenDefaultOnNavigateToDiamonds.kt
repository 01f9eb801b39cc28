package com.torrorix.aiartnew.screens.home

// Default callback that does nothing.
internal object HomeScreenDefaultOnNavigateToDiamonds : () -> Unit {
    /**
     * Default diamonds navigation; calling it has no effect.
     */
    override fun invoke() {
    }
}
