package com.torrorix.aiartnew.screens.home


internal object HomeScreenPreviewClosure2: Function0<Unit> {
    override fun invoke() {
    }
}
