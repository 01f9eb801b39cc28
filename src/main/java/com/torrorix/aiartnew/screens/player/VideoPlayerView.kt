package com.torrorix.aiartnew.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.torrorix.aiart.R

@Composable
fun VideoPlayerView(videoFilePath: String) {
    val context = LocalContext.current
    // videoFilePath is not a remember key, so the player keeps its first path across
    // recompositions.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoFilePath))
            prepare()
            playWhenReady = true
            // Loops the single item endlessly.
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    AndroidView(
        factory = {
            PlayerView(it).apply {
                // Playback controls are hidden, so there is no pause or seek UI.
                useController = false
                player = exoPlayer
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.default_dark_primary_background))
    )

    DisposableEffect(exoPlayer) {
        onDispose {
            // Frees the player's codecs and resources when leaving composition; it cannot be
            // reused after this.
            exoPlayer.release()
        }
    }
}
