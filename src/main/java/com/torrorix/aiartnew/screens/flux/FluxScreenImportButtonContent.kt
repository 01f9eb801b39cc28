package com.torrorix.aiartnew.screens.flux

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.BodyLargeText

/**
 * Content for the import button: a 24dp add-photo icon and the import label, 8dp apart inside 8dp
 * of padding.
 */
internal val FluxScreenImportButtonContent: @Composable RowScope.() -> Unit = {
    Row(Modifier.padding(8.dp), Arrangement.spacedBy(8.dp), Alignment.Top) {
        // The icon has no content description because the label beside it carries the meaning.
        Image(painterResource(id = R.drawable.ic_add_photo), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(colorResource(id = R.color.purple_200)))
        BodyLargeText(stringResource(id = R.string.import_word))
    }
}
