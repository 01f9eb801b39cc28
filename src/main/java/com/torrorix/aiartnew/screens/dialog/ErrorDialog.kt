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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import androidx.annotation.StringRes
import com.torrorix.aiartnew.ui.theme.BodyLargeStrongText
import com.torrorix.aiartnew.ui.theme.LabelLargeText
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Single-button error dialog. OK runs confirmButtonCallback, swallowing any exception, and then
 * always calls onDismissRequest. A back press or outside tap calls onDismissRequest alone and
 * skips the callback.
 */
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

/**
 * Every parameter has a default, so ErrorDialog() shows the some_wrong message. The default
 * onDismissRequest does nothing, so a caller must pass one to hide the dialog. The default
 * DialogProperties() allow dismissing by back press and outside tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorDialog(
    @StringRes messageRes: Int = R.string.some_wrong, onDismissRequest: () -> Unit = {},
) = AlertDialog(
    onDismissRequest = { onDismissRequest() },
    properties = DialogProperties(),
    modifier = Modifier.background(
        color = colorResource(R.color.default_dark_solid_surface_20),
        shape = RoundedCornerShape(16.dp)
    )
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        BodyLargeStrongText(
            text = stringResource(id = messageRes), modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // OK has no action of its own; it is the same call as back press and outside tap.
        Button(
            onClick = { onDismissRequest() },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.purple_200)
            )
        ) { LabelLargeText(stringResource(R.string.ok)) }
    }
}

@Preview
@Composable
private fun Preview() = ErrorDialog()
