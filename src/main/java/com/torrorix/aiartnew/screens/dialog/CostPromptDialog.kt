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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Each button runs its callback and then onDismissRequest, so every button press also dismisses
 * the dialog.
 */
@Composable
internal fun CostPromptDialog(
    title: AnnotatedString,
    stringInformation: String,
    cancelButtonCallback: () -> Unit,
    confirmButtonCallback: () -> Unit,
    onDismissRequest: () -> Unit,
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
                        // runCatching swallows any exception from the callback, so
                        // onDismissRequest below runs even when it throws.
                        confirmButtonCallback()
                    }
                    onDismissRequest()
                },
                clickable = true,
                text = { BodyLargeText(text = stringResource(id = R.string.ok), modifier = Modifier) }
            )
        },
        dismissButton = {
            DialogButton(
                onClick = {
                    runCatching {
                        // Same as confirm: a throwing callback still leads to onDismissRequest.
                        cancelButtonCallback()
                    }
                    onDismissRequest()
                },
                clickable = true,
                text = { BodyLargeText(text = stringResource(id = R.string.cancel), modifier = Modifier) }
            )
        },
        containerColor = FilledElementColor,
        tonalElevation = 5.dp,
        titleContentColor = OnBackgroundEmphasisHighColor,
        textContentColor = OnBackgroundItemColor,
    )
}

/**
 * Asks before spending diamondCount diamonds on title. OK reports whether "don't show again" was
 * ticked. Neither button hides the dialog; the caller must stop composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CostPromptDialog(
    modifier: Modifier = Modifier,
    title: String,
    diamondCount: Int,
    onOkClick: (Boolean) -> Unit,
    onCancelClick: () -> Unit,
) {
    // Outside taps are ignored. A back press goes to onCancelClick, exactly like the Cancel
    // button, so the checkbox state is dropped on that path too.
    AlertDialog(
        modifier =  modifier
            .background(
                color = colorResource(id = R.color.default_dark_solid_surface_20),
                shape = RoundedCornerShape(16.dp)
            ),
        onDismissRequest = { onCancelClick() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        // Held only while the dialog is composed, so every new showing starts unticked. The choice
        // leaves the dialog only through onOkClick.
        var rememberMyChoice by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Format arguments in order: title, then diamondCount. With the preview's "4K" and 4,
            // both are substituted into cost_prompt_message.
            BodyLargeText(
                text = stringResource(R.string.cost_prompt_message, title, diamondCount),
            )
            Spacer(modifier = Modifier.size(8.dp))
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Turning off the minimum touch-target enforcement drops the Checkbox's padding up
                // to 48dp, so it sits right beside its label.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    Checkbox(
                        checked = rememberMyChoice,
                        onCheckedChange = { checked ->
                            rememberMyChoice = checked
                        }
                    )
                }

                BodyMediumText(
                    text = stringResource(R.string.dont_show_again),
                    modifier = Modifier.align(
                        Alignment.CenterVertically
                    )
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                // Passes the current checkbox state. This is the only place the remembered choice
                // is reported.
                Button(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onClick = {
                        onOkClick.invoke(rememberMyChoice)
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.purple_200)
                    ),
                    content = {
                        Text(text = stringResource(R.string.ok))
                    }
                )

                // The container colour matches the dialog surface, so Cancel shows no filled
                // background against it.
                Button(
                    onClick = { onCancelClick() },
                    modifier = Modifier.align(Alignment.CenterVertically),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.default_dark_solid_surface_20)
                    ),
                    content = {
                        Text(text = stringResource(R.string.cancel))
                    }
                )
            }
        }

    }
}


@Preview
@Composable
private fun Preview() {
    CostPromptDialog(
        title = "4K",
        diamondCount = 4,
        onOkClick = {},
        onCancelClick = { }
    )
}
