package com.torrorix.aiartnew.screens.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.BodyLargeStrongText
import com.torrorix.aiartnew.ui.theme.BodyLargeText
import com.torrorix.aiartnew.ui.theme.LabelLargeText
import com.torrorix.aiartnew.ui.theme.FilledElementColor
import com.torrorix.aiartnew.ui.theme.OnBackgroundEmphasisHighColor
import com.torrorix.aiartnew.ui.theme.OnBackgroundItemColor

/**
 * Material dialog with a title, a body, OK and Cancel. Neither button closes the dialog: confirm
 * and cancel only run their callbacks, so the caller must stop composing it.
 */
@Composable
internal fun AlertDialogCompose(
    title: AnnotatedString,
    stringInformation: String,
    cancel: () -> Unit,
    confirm: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    onConfirmClickable: Boolean = true,
) {
    // onConfirmClickable affects only OK. Cancel is always clickable, so the user can still leave
    // while confirm is disabled.
    AlertDialog(
        title = {
            DialogTitle(text = title)
        },
        text = {
            DialogBody(
                string = stringInformation
            )
        },
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            DialogButton(
                onClick = confirm,
                clickable = onConfirmClickable,
                text = { BodyLargeText(text = stringResource(id = R.string.ok), modifier = Modifier) }
            )
        },
        dismissButton = {
            DialogButton(
                onClick = cancel,
                clickable = true,
                text = { BodyLargeText(text = stringResource(id = R.string.cancel), modifier = Modifier) }
            )
        },
        containerColor = FilledElementColor,
        tonalElevation = 5.dp,
        titleContentColor = OnBackgroundEmphasisHighColor,
        textContentColor = OnBackgroundItemColor,
        modifier = modifier
    )
}

// A question with OK and Cancel, laid out like ErrorDialog
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertDialogCompose(
    @StringRes messageRes: Int,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) = AlertDialog(
    onDismissRequest = onDismissRequest,
    modifier = Modifier.background(
        color = colorResource(R.color.default_dark_solid_surface_20),
        shape = RoundedCornerShape(16.dp)
    )
) {
    // This AlertDialog overload draws no container. The rounded background on its modifier is the
    // visible card, and this padding keeps the content off its edge.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        BodyLargeStrongText(text = stringResource(messageRes), modifier = Modifier.align(Alignment.CenterHorizontally))
        // Right-aligned with Cancel first and OK last, 16dp apart.
        Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Cancel calls onDismissRequest, the same path as a back press or an outside tap, so
            // callers cannot tell these apart.
            Button(
                onClick = onDismissRequest,
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.default_dark_solid_surface_10))
            ) { LabelLargeText(stringResource(R.string.cancel)) }
            Button(
                onClick = onConfirm,
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.purple_200))
            ) { LabelLargeText(stringResource(R.string.ok)) }
        }
    }
}
