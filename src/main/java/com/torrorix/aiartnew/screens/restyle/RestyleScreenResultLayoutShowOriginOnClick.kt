package com.torrorix.aiartnew.screens.restyle

// Click handler that does nothing.
internal object RestyleScreenResultLayoutShowOriginOnClick : Function0<Unit> {
    /**
     * One shared instance, so the same handler is passed on every use.
     */
    override fun invoke() {}
}
