package com.torrorix.aiartnew.screens.invitefriends

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrorix.aiart.R
import com.torrorix.aiartnew.ui.theme.BodyLargeStrongText
import com.torrorix.aiartnew.ui.theme.BodyLargeText
import com.torrorix.aiartnew.ui.theme.H500Text
import com.torrorix.aiartnew.ui.theme.LabelLargeText

/**
 * Full-screen dark page with children centered as a group, 24dp apart and 24dp from the edges.
 */
@Composable
fun InviteFriendScreen(viewModel: InviteFriendViewModel = hiltViewModel()) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.default_dark_primary_background))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        H500Text(text = stringResource(R.string.invite_friends))
        // A null content description makes accessibility services skip this image.
        Image(painterResource(R.drawable.qr_code), null, Modifier.size(160.dp))
        BodyLargeText(text = stringResource(R.string.invite_friends_instruction), textAlign = TextAlign.Center)
        // Plain String, not Compose state, so it shows the link as read when the view model was
        // created.
        BodyLargeStrongText(text = viewModel.referralLink, color = colorResource(R.color.purple_200))
        Button(
            onClick = { viewModel.shareReferralLink() },
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.purple_200))
        ) {
            // The button label reuses the screen title string.
            LabelLargeText(stringResource(R.string.invite_friends))
        }
    }
}
