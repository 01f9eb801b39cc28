package com.torrorix.aiartnew.screens.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.BodyLargeText
import com.torrorix.aiartnew.ui.theme.FilledElementColor
import com.torrorix.aiartnew.ui.theme.OnBackgroundEmphasisHighColor
import com.torrorix.aiartnew.ui.theme.OnBackgroundItemColor

@Composable
internal fun ErrorDialog(
    title: AnnotatedString,
    stringInformation: String,
    confirmButtonCallback: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        title = {
            DialogTitle(text = title)

        },
        text = {
            DialogBody(
                string = stringInformation
            )
        },
        onDismissRequest = onDismissRequest,
        confirmButton = {
            DialogButton(
                onClick = {
                    runCatching {
                        confirmButtonCallback()
                    }
                    onDismissRequest()
                },
                clickable = true,
                text = { BodyLargeText(text = stringResource(id = R.string.ok), modifier = Modifier) }
            )
        },
        containerColor = FilledElementColor,
        tonalElevation = 5.dp,
        titleContentColor = OnBackgroundEmphasisHighColor,
        textContentColor = OnBackgroundItemColor,
        modifier = modifier
    )
}
