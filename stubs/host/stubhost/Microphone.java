// Stand-in for the device's microphone (a device, not rebuilt): the sandbox's AudioRecord reads what it plays.
package stubhost;

import android.media.AudioRecord;
import java.util.ArrayDeque;
import java.util.Deque;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The words the user speaks are given to {@link #say(String)} (the start command's {@code say <words>}, or a
 * test). Said texts are played in turn, each as one loud 16-bit sample for each of its UTF-8 bytes, of value
 * {@code 0x4000 | byte}, followed by one second of silence; apart from that the microphone hears silence (zero
 * samples). The speech stand-ins (the wake-word decoder and the intent-detection service) read words back by the
 * same rule. A read blocks for as long as its samples last at the record's sample rate, as a real microphone does.
 */
public final class Microphone {

  private static final Deque<short[]> queue = new ArrayDeque<>();
  /** The text being played, the next of its samples, and the samples of silence still to play after it. */
  private static short[] playing = new short[0];
  private static int next;
  private static int silence;

  private Microphone() {}

  /** Makes the sandbox's AudioRecord read from this microphone. */
  public static void install() {
    synchronized (queue) {
      queue.clear();
      playing = new short[0];
      next = 0;
      silence = 0;
    }
    ShadowAudioRecord.setSourceProvider(Microphone::source);
  }

  /** The user says the text. */
  public static void say(String words) {
    byte[] bytes = words.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    short[] samples = new short[bytes.length];
    for (int i = 0; i < bytes.length; i++) samples[i] = (short) (0x4000 | (bytes[i] & 0xff));
    synchronized (queue) {
      queue.add(samples);
    }
  }

  private static ShadowAudioRecord.AudioRecordSource source(AudioRecord record) {
    int rate = record.getSampleRate();
    return new ShadowAudioRecord.AudioRecordSource() {
      @Override
      public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
        int samples = size / 2;
        synchronized (queue) {
          for (int i = 0; i < samples; i++) {
            short s = 0;
            if (next == playing.length && silence == 0 && !queue.isEmpty()) {
              playing = queue.poll();
              next = 0;
            }
            if (next < playing.length) {
              s = playing[next++];
              if (next == playing.length) silence = rate;
            } else if (silence > 0) {
              silence--;
            }
            data[offset + 2 * i] = (byte) s;
            data[offset + 2 * i + 1] = (byte) (s >> 8);
          }
        }
        try {
          Thread.sleep(samples * 1000L / rate);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        return samples * 2;
      }
    };
  }
}
