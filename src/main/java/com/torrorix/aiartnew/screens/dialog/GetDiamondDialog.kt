package com.torrorix.aiartnew.screens.dialog

import android.app.Activity
import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.torrorix.aiart.BuildConfig
import com.torrorix.aiart.R
import com.torrorix.aiartnew.MainViewModel
import com.torrorix.aiartnew.ui.theme.BodyLargeText
import com.torrorix.aiartnew.ui.theme.FilledElementColor
import com.torrorix.aiartnew.ui.theme.OnBackgroundEmphasisHighColor
import com.torrorix.aiartnew.ui.theme.OnBackgroundItemColor

@Composable
fun GetDiamondDialog(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    stringInformation: String,
    stringConfirmButton: String? = null,
    cancelButtonCallback: () -> Unit,
    confirmButtonCallback: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    val mainViewModel: MainViewModel = viewModel()
    val context: Context = LocalContext.current

    if (BuildConfig.ADS.getToggle())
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
                            mainViewModel.showRewardedAd(context as Activity) {
                                confirmButtonCallback()
                            }
                        }
                        onDismissRequest()
                    },
                    clickable = true,
                    text = {
                        if (stringConfirmButton.isNullOrEmpty())
                            BodyLargeText(text = stringResource(id = R.string.ok), modifier = Modifier)
                        else
                            BodyLargeText(text = stringConfirmButton)
                    }
                )
            },
            dismissButton = {
                DialogButton(
                    onClick = {
                        runCatching {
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
            modifier = modifier
        )
}
