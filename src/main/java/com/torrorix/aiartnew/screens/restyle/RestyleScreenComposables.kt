package com.torrorix.aiartnew.screens.restyle

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R

// Shared icon lambdas used by the restyle screen.
object RestyleScreenComposables {
    /**
     * Every icon here is 24dp, tinted with the dark primary foreground colour, and has no content
     * description. Each val is a single lambda instance that is reused on every use.
     */
    internal val scale4KIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_4k), null, Modifier.size(24.dp), colorResource(R.color.default_dark_primary_foreground))
    }

    internal val saveIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_download), null, Modifier.size(24.dp), colorResource(R.color.default_dark_primary_foreground))
    }

    internal val shareIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_share), null, Modifier.size(24.dp), colorResource(R.color.default_dark_primary_foreground))
    }

    internal val showOriginIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_book_back), null, Modifier.size(24.dp), colorResource(R.color.default_dark_primary_foreground))
    }

    internal val addPhotoIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_add_photo), null, Modifier.size(24.dp), colorResource(R.color.default_dark_primary_foreground))
    }
}
