package com.torrorix.aiartnew.screens.home


internal object HomeScreenPreviewClosure6: Function0<Unit> {
    override fun invoke() {
    }
}
