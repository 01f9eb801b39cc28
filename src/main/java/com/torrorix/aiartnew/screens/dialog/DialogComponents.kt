package com.torrorix.aiartnew.screens.dialog

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import com.torrorix.aiartnew.ui.theme.OnBackgroundEmphasisHighColor

/**
 * The color argument is only the base color. Spans inside the AnnotatedString that set their own
 * color still override it.
 */
@Composable
internal fun DialogTitle(text: AnnotatedString) = Text(text = text, color = OnBackgroundEmphasisHighColor)

@Composable
internal fun DialogBody(string: String) = BodyMediumText(text = string)

/**
 * When clickable is false the button is disabled and onClick never fires. The text slot is drawn
 * in both cases.
 */
@Composable
internal fun DialogButton(onClick: () -> Unit, clickable: Boolean, text: @Composable () -> Unit) =
    TextButton(onClick = onClick, enabled = clickable) { text() }
