/*
 * Exposes six request objects as public properties, so a screen reaches replay details, replay
 * users, user replays, user videos, and popular and recent videos through one view model.
 */
package io.daltador.video.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.daltador.live.request.FetchUserPopularVideosRequest
import io.daltador.live.request.FetchUserRecentVideosRequest
import io.daltador.video.request.ReplayDetailRequest
import io.daltador.video.request.ReplayUserRequest
import io.daltador.video.request.UserReplayRequest
import io.daltador.video.request.UserVideoRequest

// Holds the replay and video requests, all bound to this view model's scope.
class ReplayVM(application: Application) : AndroidViewModel(application) {

    /**
     * viewModelScope is cancelled when this view model is cleared, so work these requests launch
     * in it stops then.
     */
    val replayDetail = ReplayDetailRequest(viewModelScope)
    val replayUser = ReplayUserRequest(viewModelScope)
    val userReplay = UserReplayRequest(viewModelScope)
    val userVideo = UserVideoRequest(viewModelScope)
    val userPopularVideosRequest = FetchUserPopularVideosRequest(viewModelScope)
    val userRecentVideosRequest = FetchUserRecentVideosRequest(viewModelScope)
}
