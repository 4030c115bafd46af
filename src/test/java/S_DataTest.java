import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.TextArea;
import org.junit.Test;

public class S_DataTest extends AppletTestSupport {
  @Test
  public void everyMethodListsThePathFromTheStartToTheGoal() throws Exception {
    S_Data data = (S_Data) AppletViewer.start("S_Data", 350, 250);
    // a state on each method's path, with the evaluation that method gave it
    String[] onPath = {
      "深さ＝ 1  評価＝ 0\n   123\n   840\n", // depth
      "深さ＝ 2  評価＝ -1\n", // minus depth
      "深さ＝ 1  評価＝ 1\n   123\n   840\n", // depth + tiles out of place
      "深さ＝ 1  評価＝ 10\n   123\n   840\n", // depth + distances + 3 × order score
    };
    for (int method = 0; method < 4; method++) {
      String text = solve(data, "1000", method, "10", "123", "845", "76 ");
      assertTrue(text, text.startsWith("状態番号 0  深さ＝ 0  評価＝ 0\n   123\n   845\n   760\n"));
      assertTrue(text, text.endsWith("   123\n   804\n   765\n成功！！\n"));
      assertTrue(text, text.contains(onPath[method]));
      // 横型探索 finds the shortest path: two moves
      if (method == 0) assertEquals(text, 3, text.split("状態番号").length - 1);
    }
  }

  @Test
  public void unsolvableStartEndsAtTheLimitOrWhenNoStateIsLeft() throws Exception {
    S_Data data = (S_Data) AppletViewer.start("S_Data", 350, 250);
    // two tiles swapped: the goal cannot be reached
    assertEquals("解決できませんでした！\n", solve(data, "30", 0, "10", "213", "804", "765"));
    assertEquals(30, data.n_o_pattern);
    // 縦型探索 to depth 1 closes every state long before the limit
    assertEquals("解決できませんでした！\n", solve(data, "1000", 1, "1", "213", "804", "765"));
    assertTrue(data.n_o_pattern < 10);
  }

  @Test
  public void badSettingOrTileOpensNoSearch() throws Exception {
    S_Data data = (S_Data) AppletViewer.start("S_Data", 350, 250);
    for (String trial : new String[] {"x", "0"}) {
      onEventThread(() -> {
        data.trial.setText(trial);
        click(button(data, "OK"));
        assertEquals(trial, 1, data.err);
        assertEquals(1000, data.MAX);
        assertNull(shown(S_Initial.class));
      });
    }
    for (String[] rows : new String[][] {{"123", "8x4", "765"}, {"123", "894", "765"}, {"123", "814", "765"}}) {
      onEventThread(() -> {
        S_Initial initial = typeStart(data, "1000", 0, "10", rows);
        assertEquals(String.join("/", rows), 1, privateInt(initial, "error"));
        assertTrue(initial.isVisible());
        assertNull(shown(Eight.class));
        initial.dispose();
      });
    }
  }

  /** Sets the three settings, types the start and returns what Eight prints. */
  static String solve(S_Data data, String trial, int method, String depth, String... rows) throws Exception {
    String[] text = new String[1];
    onEventThread(() -> {
      typeStart(data, trial, method, depth, rows);
      Eight eight = shown(Eight.class);
      text[0] = ((TextArea) eight.getComponent(0)).getText();
      eight.dispose();
    });
    return text[0];
  }

  /** Each row is three characters, a space for the blank field. */
  static S_Initial typeStart(S_Data data, String trial, int method, String depth, String... rows) {
    data.trial.setText(trial);
    choose(data.choice, method);
    data.depth.setText(depth);
    click(button(data, "OK"));
    S_Initial initial = shown(S_Initial.class);
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) initial.cells[i][j].setText(rows[i].substring(j, j + 1).trim());
    }
    click(button(initial, "OK"));
    return initial;
  }
}
