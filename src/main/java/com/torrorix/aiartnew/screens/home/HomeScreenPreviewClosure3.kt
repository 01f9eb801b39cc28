package com.torrorix.aiartnew.screens.home


internal object HomeScreenPreviewClosure3: Function0<Unit> {
    override fun invoke() {
    }
}
