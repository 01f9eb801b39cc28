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
import com.torrorix.aiartnew.extension.showToast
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties

/**
 * Dialog whose OK button starts a rewarded ad. When the ADS toggle is off, nothing is composed, so
 * no dialog appears and no callback ever fires.
 */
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
    // Scoped to the nearest ViewModelStoreOwner, so it is the same instance as elsewhere only
    // under that owner.
    val mainViewModel: MainViewModel = viewModel()
    val context: Context = LocalContext.current

    // Without braces, the if covers only the AlertDialog call below.
    if (BuildConfig.ADS.getToggle())
        // A null or empty stringConfirmButton falls back to the R.string.ok label.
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
                            // The cast throws if the context is not an Activity. runCatching turns
                            // that, or any exception from this call, into the some_wrong toast.
                            // confirmButtonCallback runs only when showRewardedAd invokes this
                            // lambda, while onDismissRequest below runs as soon as the call
                            // returns.
                            mainViewModel.showRewardedAd(context as Activity) {
                                confirmButtonCallback()
                            }
                        }.onFailure { context.showToast(R.string.some_wrong) }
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
                            // A throwing cancel callback is swallowed, and the dialog is still
                            // dismissed.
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

/**
 * Out-of-diamonds prompt. DialogProperties(false, false) turns off dismissal by back press and
 * outside tap, so only Close calls onDismissRequest. Buy calls onOkClick and leaves closing to the
 * caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GetDiamondDialog(
    onOkClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        modifier = Modifier
            .background(
                colorResource(id = R.color.default_dark_solid_surface_20),
                RoundedCornerShape(16.dp)
            ),
        content = {
            Column(
                modifier =
                Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon is decorative. With a null contentDescription, accessibility services
                // skip it.
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(36.dp),
                    painter = painterResource(id = R.drawable.ic_diamond),
                    contentDescription = null,
                    tint = colorResource(id = R.color.purple_200)
                )
                Spacer(Modifier.size(16.dp))
                BodyLargeText(stringResource(R.string.out_of_diamond_get_more))

                Spacer(Modifier.size(32.dp))
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Button(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.purple_200)
                        ),
                        onClick = { onOkClick() }
                    ) {
                        Text("Buy", textAlign = TextAlign.Center)
                    }

                    // The container colour matches the dialog surface, so Close shows no filled
                    // background against it.
                    Button(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.default_dark_solid_surface_20)
                        ),
                        onClick = { onDismissRequest() }
                    ) {
                        Text("Close", textAlign = TextAlign.Center)
                    }

                }

            }
        },
        properties = DialogProperties(false, false)

    )
}


@Preview(showBackground = true)
@Composable
private fun Preview() {
    GetDiamondDialog()
}
