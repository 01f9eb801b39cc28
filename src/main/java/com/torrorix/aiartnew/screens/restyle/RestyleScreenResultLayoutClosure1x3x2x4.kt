package com.torrorix.aiartnew.screens.restyle

// Click handler that does nothing.
internal object RestyleScreenResultLayoutClosure1x3x2x4 : Function0<Unit> {
    override fun invoke() {}
}
