package com.torrorix.aiartnew.screens.invitefriends

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class InviteFriendViewModel @Inject constructor() : ViewModel()
