package com.microsoft.clarity.rg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elnetec.AppComponent
import com.elnetec.R
import com.elnetec.presentation.common.widget.playpause.PlayPauseView
import com.microsoft.clarity.qc.b as PlayerArgs
import com.microsoft.clarity.qc.c
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The sticky mini player of the main shell: the played audiobook's cover and title and play/pause, from the playback
 * session; a tap opens the player.
 */
class b : c<PlayerArgs>() {

    private val component get() = (requireContext().applicationContext as com.microsoft.clarity.gp.b).E0() as AppComponent
    private val subscriptions = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mini_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val client = component.playbackClient
        val playPause = view.findViewById<PlayPauseView>(R.id.mini_player_play_pause)
        view.setOnClickListener { component.activityNavigator.openPlayer() }
        playPause.setOnClickListener { client.playPause() }
        subscriptions.add(client.audiobook.subscribe { book ->
            view.findViewById<TextView>(R.id.mini_player_title).text = book.name
            component.picsLoader.show(book.imageUrl, view.findViewById<ImageView>(R.id.mini_player_cover), com.microsoft.clarity.xa.a.COVER)
        })
        subscriptions.add(client.states().observeOn(AndroidSchedulers.mainThread()).subscribe { state ->
            playPause.setState(if (client.isPlaying(state)) PlayPauseView.PlayPauseState.PAUSE else PlayPauseView.PlayPauseState.PLAY)
        })
    }

    override fun onDestroyView() {
        subscriptions.clear()
        super.onDestroyView()
    }
}
