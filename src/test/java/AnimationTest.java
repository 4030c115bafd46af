/*
 * Starts the Animation applet in a 200 by 200 frame, waits through a MediaTracker until its frames
 * have loaded at full size, then watches its now_im field to check that the image shown steps to
 * the next frame each time and wraps round. It then stops the applet and expects its thread to end
 * within a second, and starts it again to see one more change. next polls now_im and fails after a
 * second without a change, and index finds a frame's position in frames.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.MediaTracker;
import org.junit.Test;

public class AnimationTest extends AppletTestSupport {
  @Test
  public void showsTheEightFramesInTurnUntilStopped() throws Exception {
    Animation animation = (Animation) AppletViewer.start("Animation", 200, 200);
    MediaTracker tracker = new MediaTracker(animation);
    for (Image frame : animation.frames) tracker.addImage(frame, 0);
    // The wait is bounded at 5000 ms, and getWidth and getHeight return -1 for an image whose size
    // is not yet known.
    tracker.waitForAll(5000);
    assertFalse("a frame failed to load", tracker.isErrorAny());
    for (Image frame : animation.frames) {
      assertEquals(200, frame.getWidth(null));
      assertEquals(200, frame.getHeight(null));
    }
    // eight changes in a row, each to the following frame, wrapping after a7
    Image shown = next(animation, null);
    for (int i = 0; i < 8; i++) {
      // If shown is at index 7, (7 + 1) % 8 gives frames[0], which is the wrap-round.
      Image following = animation.frames[(index(animation, shown) + 1) % 8];
      shown = next(animation, shown);
      assertEquals(following, shown);
    }
    animation.stop();
    animation.thread.join(1000);
    assertFalse(animation.thread.isAlive());
    // started again, as when the user comes back to the page
    animation.start();
    // Only checks that the restarted applet changes frames again; which frame comes next is not
    // asserted.
    next(animation, animation.now_im);
    animation.stop();
  }

  private static Image next(Animation animation, Image shown) throws InterruptedException {
    long end = System.currentTimeMillis() + 1000;
    while (animation.now_im == shown && System.currentTimeMillis() < end) Thread.sleep(5);
    assertTrue("no frame change within 1 s", animation.now_im != shown);
    return animation.now_im;
  }

  private static int index(Animation animation, Image frame) {
    return java.util.Arrays.asList(animation.frames).indexOf(frame);
  }
}
