package com.torrorix.aiartnew.screens.home

// Default callback that does nothing.
internal object HomeScreenHomeScreenClosure2 : () -> Unit {
    override fun invoke() {
    }
}
