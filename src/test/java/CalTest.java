/*
 * Checks the Cal applet's button: with 12 and -30 in the two input fields, pressing it shows -18
 * in the third. When either input is empty or not an integer, the press throws
 * NumberFormatException out of the listener and the third field keeps the 7 it held before.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CalTest extends AppletTestSupport {
  @Test
  public void equalsShowsTheSum() throws Exception {
    Cal cal = (Cal) AppletViewer.start("Cal", 600, 100);
    onEventThread(() -> {
      cal.tx1.setText("12");
      cal.tx2.setText("-30");
      press(cal.bt);
      assertEquals("-18", cal.tx3.getText());
    });
  }

  @Test
  public void textThatIsNoNumberLeavesTheSumAsItWas() throws Exception {
    Cal cal = (Cal) AppletViewer.start("Cal", 600, 100);
    onEventThread(() -> {
      cal.tx3.setText("7");
      // Each pair has one bad side: an empty first field, then a letter in the second.
      for (String[] pair : new String[][] {{"", "1"}, {"1", "x"}}) {
        cal.tx1.setText(pair[0]);
        cal.tx2.setText(pair[1]);
        try {
          press(cal.bt);
          fail("no NumberFormatException for " + pair[0] + " + " + pair[1]);
        } catch (NumberFormatException expected) {
        }
        assertEquals("7", cal.tx3.getText());
      }
    });
  }
}
