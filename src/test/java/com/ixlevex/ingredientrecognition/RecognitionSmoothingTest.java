/*
 * Feeds RecognitionSmoothing successive frames of detections through process and checks the
 * output. The first test tracks identity, box and score across frames, the second checks fading
 * and dropping, and the third checks overlap pruning. State carries over between process calls
 * within one test, so the first call in each test only seeds the tracker.
 */
package com.ixlevex.ingredientrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;
import com.ixlevex.ingredientrecognition.NearestDetections.DetectionQuality;
import com.ixlevex.ingredientrecognition.model.Detection;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** Camera scan: detections are followed from frame to frame, fade when gone and lose their duplicates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RecognitionSmoothingTest {

  /**
   * JUnit creates a new test instance for each test method, so every test starts from an empty
   * tracker.
   */
  private final RecognitionSmoothing smoothing = new RecognitionSmoothing();

  /**
   * 100 by 100 box with its top-left corner at (left, top).
   */
  private static Detection tomato(float score, float left, float top) {
    return new Detection("tomato", score, new RectF(left, top, left + 100, top + 100));
  }

  @Test
  public void followsEachIngredientToItsOwnBoxInTheNextFrame() {
    Detection left = tomato(0.5f, 0, 0);
    Detection right = tomato(0.5f, 300, 0);
    smoothing.process(new ArrayList<>(List.of(left, right)));

    // Next frame lists them the other way round, each moved a little.
    List<Detection> next = smoothing.process(new ArrayList<>(List.of(tomato(0.5f, 302, 1), tomato(0.5f, 2, 1))));

    assertEquals(2, next.size());
    for (Detection d : next) {
      // The boxes start at x 0 and 300 and move 2 pixels, so x below 150 tells which earlier
      // detection each output continues.
      Detection before = d.getRectF().left < 150 ? left : right;
      assertEquals(before.getUuid(), d.getUuid());
      // assertSame requires the earlier RectF object itself, not an equal copy from the new frame.
      assertSame("a steady box keeps its place", before.getRectF(), d.getRectF());
      // Both frames scored 0.5, yet the smoothed score is 0.525, so it is not just the latest
      // input.
      assertEquals(0.525f, d.getScore(), 0.001f);
      assertEquals(DetectionQuality.NEAR_RECOGNITION, d.getDetectionQuality());
    }
  }

  @Test
  public void unseenIngredientFadesAndIsDroppedWhileAWeakNewOneNeverShows() {
    smoothing.process(new ArrayList<>(List.of(tomato(0.5f, 0, 0))));
    // The 0.05 onion never shows, while the missing tomato stays with its score cut from 0.5 to
    // 0.4.
    List<Detection> out = smoothing.process(new ArrayList<>(List.of(new Detection("onion", 0.05f, new RectF(0, 0, 50, 50)))));
    assertEquals(1, out.size());
    assertEquals("tomato", out.get(0).getLabel());
    assertEquals(0.4f, out.get(0).getScore(), 0.001f);

    // frames counts each empty-frame call, including the one that returns empty: 0.4 × 0.8^13 ≈
    // 0.022 still shows, and 0.4 × 0.8^14 ≈ 0.018 is dropped.
    int frames = 0;
    while (!out.isEmpty()) {
      out = smoothing.process(new ArrayList<>());
      frames++;
    }
    // 0.4 * 0.8^n falls to 0.02 or below after 14 more frames.
    assertEquals(14, frames);
  }

  @Test
  public void overlappingBoxesOfOneLabelKeepTheBestScoringSet() {
    // Big overlaps both halves at 0.9, and the halves only touch at x = 100; they total 1.0 and
    // win.
    smoothing.process(new ArrayList<>(List.of(new Detection("onion", 0.5f, new RectF(900, 900, 950, 950)))));
    Detection big = new Detection("tomato", 0.9f, new RectF(0, 0, 200, 100));
    Detection leftHalf = new Detection("tomato", 0.5f, new RectF(0, 0, 100, 100));
    Detection rightHalf = new Detection("tomato", 0.5f, new RectF(100, 0, 200, 100));

    List<Detection> out = smoothing.process(new ArrayList<>(List.of(big, leftHalf, rightHalf)));

    List<String> tomatoes = new ArrayList<>();
    for (Detection d : out) {
      // Boxes are compared as strings because the output rectangles need not be the input objects.
      if (d.getLabel().equals("tomato")) tomatoes.add(d.getRectF().toShortString());
    }
    assertEquals(2, tomatoes.size());
    assertTrue(tomatoes.contains(leftHalf.getRectF().toShortString()));
    assertTrue(tomatoes.contains(rightHalf.getRectF().toShortString()));
  }
}
