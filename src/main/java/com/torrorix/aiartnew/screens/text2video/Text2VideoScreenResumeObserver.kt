package com.torrorix.aiartnew.screens.text2video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 屏幕恢复时重新加载任务列表
 */
internal class Text2VideoScreenResumeObserver(private val viewModel: Text2VideoViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Adding the observer to a resumed owner also delivers ON_RESUME, so tasks load on entry
        // too.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.loadVideoTasks()
        }
    }
}
