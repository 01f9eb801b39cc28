package com.torrorix.aiartnew.screens.home


internal object HomeScreenPreviewClosure4: Function0<Unit> {
    override fun invoke() {
    }
}
