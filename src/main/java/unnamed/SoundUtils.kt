package unnamed

import android.media.AudioManager
import android.media.ToneGenerator

/** Short tones for the game: a tap, a right and a wrong answer. */
object SoundUtils {
    private val tones by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }

    fun playClick() = tones.startTone(ToneGenerator.TONE_PROP_BEEP, 60)

    fun playRight() = tones.startTone(ToneGenerator.TONE_PROP_ACK, 300)

    fun playWrong() = tones.startTone(ToneGenerator.TONE_PROP_NACK, 300)
}
