/*
 * Plays the default ringtone on a loop through either the loudspeaker or the earpiece, and wires
 * three buttons to speaker actions. onCreate inflates and checks the layout, reads the route flag
 * from the intent, labels the screen and creates the player. onResume sets the AudioManager mode
 * and speakerphone state, re-prepares the player with matching audio attributes and starts it.
 * onPause stops playback and restores normal mode, and onDestroy releases the player. The route
 * flag, the player and the AudioManager are shared by these callbacks, so each relies on the
 * lifecycle order onCreate, onResume, onPause, onDestroy.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.speakers

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBindings
import com.deviceinfo.viewphone.information.databinding.SpeakerLayoutBinding
import app.device.setSafeClickListener
import app.speaker.CloseSpeakerAction
import app.speaker.DisableSpeakerAction
import app.speaker.EnableSpeakerAction

class SpeakerActivity :BaseActivity() {

    /**
     * Created once in onCreate and reused across every resume and pause cycle; if
     * MediaPlayer.create returns null, every playback step is skipped through the safe calls.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned only in onResume; onPause reads it and relies on onResume having run first.
     */
    lateinit var audioManager: AudioManager
    /**
     * True selects the loudspeaker in ringtone mode; false selects the earpiece in communication
     * mode.
     */
    var isLoudspeaker: Boolean = false

    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_speaker, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.btnCancel
        // Each lookup sets missingId before it runs, so when a view is absent, return@run leaves
        // the block and the exception below names that view; for example, with gdEnd absent,
        // missingId is gdEnd when the throw runs. The guidelines and llOkDisplay are only checked
        // for presence and are not passed to the binding.
        run {
            val btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel) as ShapeableImageView? ?: return@run
            missingId = R.id.btnOk
            val btnOk = ViewBindings.findChildViewById(view, R.id.btnOk) as ShapeableImageView? ?: return@run
            missingId = R.id.gdBottom
            ViewBindings.findChildViewById(view, R.id.gdBottom) as Guideline? ?: return@run
            missingId = R.id.gdEnd
            ViewBindings.findChildViewById(view, R.id.gdEnd) as Guideline? ?: return@run
            missingId = R.id.gdStart
            ViewBindings.findChildViewById(view, R.id.gdStart) as Guideline? ?: return@run
            missingId = R.id.gdTop
            ViewBindings.findChildViewById(view, R.id.gdTop) as Guideline? ?: return@run
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById(view, R.id.ivBack) as ShapeableImageView? ?: return@run
            missingId = R.id.ivIcon
            val ivIcon = ViewBindings.findChildViewById(view, R.id.ivIcon) as ShapeableImageView? ?: return@run
            missingId = R.id.llOkDisplay
            ViewBindings.findChildViewById(view, R.id.llOkDisplay) as LinearLayout? ?: return@run
            missingId = R.id.tvHeadingName
            val tvHeadingName = ViewBindings.findChildViewById(view, R.id.tvHeadingName) as MaterialTextView? ?: return@run
            // Returning from lazy here skips the throw, so the throw is reached only when a lookup
            // failed.
            return@lazy SpeakerLayoutBinding(view as ConstraintLayout, btnCancel, btnOk, ivBack, ivIcon, tvHeadingName)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            // MediaPlayer.create returns an already prepared player, or null if the ringtone
            // cannot be opened; onResume stops and prepares it again before starting.
            mediaPlayer = MediaPlayer.create(this@SpeakerActivity, Settings.System.DEFAULT_RINGTONE_URI)
            // A missing extra defaults to false, so the screen then runs the earpiece test.
            isLoudspeaker = intent.getBooleanExtra("userFromLoudSpeaker", false)

            if (isLoudspeaker) {
                tvHeadingName.text = resources.getString(R.string.textLoudSpeakerPF)
                ivIcon.setBackgroundResource(R.drawable.ic_loudspeaker_tests)
            } else {
                tvHeadingName.text = resources.getString(R.string.textEarSpeakerPF)
                ivIcon.setBackgroundResource(R.drawable.ic_ear_speaker_tests)
            }

            // Each action receives this activity, and all three are attached through
            // setSafeClickListener rather than a plain listener.
            btnCancel.setSafeClickListener(DisableSpeakerAction(this@SpeakerActivity))

            btnOk.setSafeClickListener(EnableSpeakerAction(this@SpeakerActivity))

            ivBack.setSafeClickListener(CloseSpeakerAction(this@SpeakerActivity))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // After release the player cannot be reused, though mediaPlayer stays non-null; any
            // exception from stop() or release() is discarded.
            mediaPlayer?.let {
                it.stop()
                it.release()
            }
        } catch (_: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen leaves the foreground and the audio route goes back to
        // normal; exceptions from stop() are ignored.
        try {
            mediaPlayer?.let {
                it.stop()
            }
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = false
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Both branches run the same sequence of stop, set attributes, prepare, loop and
            // start. Only the mode, the speakerphone flag and the attributes differ. Any
            // exception, for example from prepare(), is caught, and playback then stays off.
            if (isLoudspeaker) {
                // Initialize AudioManager for loudspeaker
                audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.mode = AudioManager.MODE_RINGTONE // Set the mode to ringtone for loudspeaker
                audioManager.isSpeakerphoneOn = true // Enable speakerphone

                // Set audio attributes for loudspeaker; they take effect at the next prepare, which
                // also readies a player that onPause stopped.
                mediaPlayer?.stop()
                mediaPlayer?.setAudioAttributes(
                    android.media.AudioAttributes.Builder()
                        .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )

                // Start media playback
                mediaPlayer?.let {
                    // prepare() is required because the player was just stopped; looping keeps the
                    // ringtone going until onPause stops it.
                    it.prepare()
                    it.isLooping = true
                    it.start()
                }
            } else {
                // Initialize AudioManager for ear speaker
                audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.mode = AudioManager.MODE_IN_COMMUNICATION // Set mode to communication for ear speaker
                audioManager.isSpeakerphoneOn = false // Disable speakerphone for ear speaker

                // Set audio attributes for ear speaker: voice communication is what the earpiece
                // plays in this mode
                mediaPlayer?.stop()
                mediaPlayer?.setAudioAttributes(
                    android.media.AudioAttributes.Builder()
                        .setUsage(android.media.AudioAttributes.USAGE_VOICE_COMMUNICATION)
                        .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )

                // Start media playback
                mediaPlayer?.let {
                    it.prepare()
                    it.isLooping = true
                    it.start()
                }
            }
        } catch (_: Exception) {
        }
    }



    /**
     * Finishes directly without calling super, so leaving the screen goes through onPause and
     * onDestroy, which stop the sound and free the player.
     */
    override fun onBackPressed() {
        finish()
    }
}
