package com.torrorix.aiartnew.screens.diamond

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrorix.aiart.R
import com.torrorix.aiartnew.MainViewModel
import com.torrorix.aiartnew.screens.diamond.DiamondViewModel.DiamondPack
import com.torrorix.aiartnew.ui.theme.BodyLargeStrongText
import com.torrorix.aiartnew.ui.theme.BodyMediumText
import com.torrorix.aiartnew.ui.theme.H500Text

/**
 * Wires DiamondViewModel state and actions into the stateless view. All prices, balances and
 * availability flags are read from the view model here.
 */
@Composable
fun DiamondScreen(
    viewModel: DiamondViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    navigateToInviteFriends: () -> Unit = {},
) {
    // The composition's context must be an Activity, or this cast throws. The billing flow and the
    // rewarded ad both take this activity.
    val activity = LocalContext.current as Activity
    // Scoped to the activity rather than the navigation entry, so this is the same MainViewModel
    // instance the rest of the activity uses.
    val mainViewModel: MainViewModel = hiltViewModel(activity as ComponentActivity)
    // Each price string is null until Play returns product details. Until then the pack rows show
    // no description, and tapping them does nothing.
    DiamondScreenView(
        DiamondViewParameters(
            diamonds = viewModel.diamondsManager.diamonds,
            freeDiamondAvailable = viewModel.freeDiamondAvailable,
            freeDiamondAvailableIn = viewModel.freeDiamondAvailableIn,
            diamond500ButtonDesc = viewModel.priceOf(DiamondPack.Diamond500),
            onDiamond500Click = { viewModel.buy(activity, DiamondPack.Diamond500) },
            diamond1500ButtonDesc = viewModel.priceOf(DiamondPack.Diamond1500),
            onDiamond1500Click = { viewModel.buy(activity, DiamondPack.Diamond1500) },
            diamond4000ButtonDesc = viewModel.priceOf(DiamondPack.Diamond4000),
            onDiamond4000Click = { viewModel.buy(activity, DiamondPack.Diamond4000) },
            diamond10000ButtonDesc = viewModel.priceOf(DiamondPack.Diamond10000),
            onDiamond10000Click = { viewModel.buy(activity, DiamondPack.Diamond10000) },
            onFreeDiamondClick = { viewModel.getFreeDiamonds() },
            onAdFreeDiamondClick = { mainViewModel.showRewardedAd(activity) {} },
            showReferralCampaign = viewModel.showReferralCampaign,
            onReferralCampaignClick = navigateToInviteFriends,
            onDeviceIdClick = { viewModel.copyDeviceId() }
        ),
        deviceId = viewModel.userAuth.deviceID,
        navigateUp = navigateUp
    )
}

/**
 * Stateless layout. Every value and callback comes in through params, so it can be drawn without a
 * view model.
 */
@Composable
private fun DiamondScreenView(params: DiamondViewParameters, deviceId: String, navigateUp: () -> Unit) {
    Scaffold(topBar = { DiamondTopAppBar(onBackClick = navigateUp) }) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.default_dark_primary_background))
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Icon(painterResource(R.drawable.ic_diamond), null, Modifier.size(36.dp), colorResource(R.color.purple_200))
                H500Text(text = stringResource(R.string.you_have_d_diamonds, params.diamonds))
            }
            // The pack amounts are fixed labels. Only the price under each one comes from Play.
            DiamondRow("500", params.diamond500ButtonDesc, params.onDiamond500Click)
            DiamondRow("1500", params.diamond1500ButtonDesc, params.onDiamond1500Click)
            DiamondRow("4000", params.diamond4000ButtonDesc, params.onDiamond4000Click)
            DiamondRow("10000", params.diamond10000ButtonDesc, params.onDiamond10000Click)
            // While the free claim is on cooldown, this row shows the remaining time and ignores
            // taps.
            DiamondRow(
                if (params.freeDiamondAvailable) stringResource(R.string.free_diamonds)
                else stringResource(R.string.free_diamonds_in_time, params.freeDiamondAvailableIn),
                stringResource(R.string.free_diamonds_random),
                params.onFreeDiamondClick,
                enabled = params.freeDiamondAvailable
            )
            DiamondRow(stringResource(R.string.free_diamonds_with_ad), null, params.onAdFreeDiamondClick, R.drawable.ic_play_ad)
            // Shown only when the config flag enables the referral campaign.
            if (params.showReferralCampaign) {
                DiamondRow(stringResource(R.string.free_diamonds_invite_friends), null, params.onReferralCampaignClick, R.drawable.ic_add_person)
            }
            // Tapping copies the device id to the clipboard.
            DiamondRow(stringResource(R.string.device_id), deviceId, params.onDeviceIdClick, R.drawable.ic_info)
        }
    }
}

/**
 * A null desc leaves out the second line. Disabling only stops clicks; the row looks the same.
 */
@Composable
private fun DiamondRow(
    title: String,
    desc: String?,
    onClick: () -> Unit,
    icon: Int = R.drawable.ic_diamond,
    enabled: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.default_dark_solid_surface_10), RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Icon(painterResource(icon), null, Modifier.size(24.dp), colorResource(R.color.purple_200))
        Column(modifier = Modifier.weight(1f)) {
            BodyLargeStrongText(text = title)
            desc?.let { BodyMediumText(text = it, color = colorResource(R.color.default_dark_transparent_foreground_50)) }
        }
    }
}
