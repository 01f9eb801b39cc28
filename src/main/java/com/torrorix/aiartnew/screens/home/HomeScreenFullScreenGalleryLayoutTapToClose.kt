package com.torrorix.aiartnew.screens.home

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class HomeScreenFullScreenGalleryLayoutTapToClose(
    private val layoutParams: FullScreenGalleryLayoutParams
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Because onDoubleTap has a handler, a double tap does not fire onTap. Only single taps
        // close the viewer, after the double-tap timeout.
        scope.detectTapGestures(
            onDoubleTap = {
                // do nothing
            },
            onTap = {
                layoutParams.closeDemo()
            }
        )
    }
}
