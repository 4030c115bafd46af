/*
 * Drives the Data applet, which sets up sliding-tile puzzles with a blank written as 0. Its three
 * choices pick the goal layout and whether the start is random or typed, and OK then opens either
 * the Initial window for typing or the Goal window directly. Goal opens Run, where tiles are
 * clicked. The tests compare the applet's g array with the expected goal and its p array with the
 * start, and they read private counters from the windows. parity checks that a random start can
 * still reach its goal.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class DataTest extends AppletTestSupport {
  /**
   * SPIRAL3 runs clockwise from the top-left corner and leaves the blank in the centre.
   */
  static final int[][] SPIRAL3 = {{1, 2, 3}, {8, 0, 4}, {7, 6, 5}};
  static final int[][] SPIRAL4 = {{1, 2, 3, 4}, {12, 13, 14, 5}, {11, 0, 15, 6}, {10, 9, 8, 7}};
  static final int[][] IN_ORDER4 = {{1, 2, 3, 4}, {5, 6, 7, 8}, {9, 10, 11, 12}, {13, 14, 15, 0}};
  /** ゲーム, ゴール and the goal they build. */
  static final Object[][] GOALS = {{0, 0, SPIRAL3}, {1, 0, SPIRAL4}, {1, 1, IN_ORDER4}};

  @Test
  public void randomStartIsTheGoalShuffledByBlankMoves() throws Exception {
    Data data = (Data) AppletViewer.start("Data", 350, 250);
    for (Object[] goal : GOALS) {
      // Setup, click and checks run as one event-thread task, so the Goal window that shown finds
      // is the one this click opened.
      onEventThread(() -> {
        choose(data.ch1, (Integer) goal[0]);
        choose(data.ch2, 1);
        choose(data.ch3, (Integer) goal[1]);
        click(button(data, "OK"));
        Goal shown = shown(Goal.class);
        assertNotNull(shown);
        assertArrayEquals((int[][]) goal[2], data.g);
        // A shuffle made only of blank moves keeps the same multiset of tiles and the same parity
        // as the goal.
        assertArrayEquals(sorted(data.g), sorted(data.p));
        assertEquals("the start cannot reach the goal", parity(data.g), parity(data.p));
        shown.dispose();
      });
    }
  }

  @Test
  public void typedStartOpensTheChosenGoal() throws Exception {
    Data data = (Data) AppletViewer.start("Data", 350, 250);
    for (Object[] goal : GOALS) {
      onEventThread(() -> {
        choose(data.ch1, (Integer) goal[0]);
        choose(data.ch3, (Integer) goal[1]);
        int n = ((int[][]) goal[2]).length;
        // n*n-1 down to 1, and the last field left blank
        int[][] start = new int[n][n];
        // For n = 3, k runs from 0 to 8 and fills 8 7 6 / 5 4 3 / 2 1 0, so the last cell is 0 and
        // is typed as an empty field.
        for (int k = 0; k < n * n; k++) start[k / n][k % n] = n * n - 1 - k;
        Initial initial = typeStart(data, start);
        // An accepted start leaves err at 0 and hides Initial.
        assertEquals(0, privateInt(initial, "err"));
        assertFalse(initial.isVisible());
        assertNotNull(shown(Goal.class));
        assertArrayEquals(start, data.p);
        assertArrayEquals((int[][]) goal[2], data.g);
        shown(Goal.class).dispose();
      });
    }
  }

  @Test
  public void tileOutOfRangeOrGivenTwiceOpensNoGoal() throws Exception {
    Data data = (Data) AppletViewer.start("Data", 350, 250);
    // Three bad starts: a 9 outside 1 to 8, the tile 1 twice with no blank, and two blanks.
    int[][][] starts = {
      {{1, 2, 3}, {8, 9, 4}, {7, 6, 5}},
      {{1, 2, 3}, {8, 0, 4}, {7, 6, 1}},
      {{1, 2, 3}, {0, 0, 4}, {7, 6, 5}},
    };
    for (int[][] start : starts) {
      onEventThread(() -> {
        Initial initial = typeStart(data, start);
        assertEquals(Arrays.deepToString(start), 1, privateInt(initial, "err"));
        assertTrue(initial.isVisible());
        assertNull(shown(Goal.class));
        initial.dispose();
      });
    }
    onEventThread(() -> {
      Initial initial = typeStart(data, starts[1]);
      // Replacing the repeated 1 in the bottom-right field with x leaves the letter as the only
      // fault.
      initial.tf[2][2].setText("x");
      click(button(initial, "OK"));
      assertEquals("text that is no number", 1, privateInt(initial, "err"));
      assertNull(shown(Goal.class));
    });
  }

  @Test
  public void runSlidesTilesNextToTheBlankAndSeesTheGoal() throws Exception {
    Data data = (Data) AppletViewer.start("Data", 350, 250);
    onEventThread(() -> {
      // Tile 4 in the centre would make SPIRAL3; here it sits left of the blank, which is in row
      // 1, column 2.
      typeStart(data, new int[][] {{1, 2, 3}, {8, 4, 0}, {7, 6, 5}});
      click(button(shown(Goal.class), "ゲームの実行"));
      Run run = shown(Run.class);
      assertNotNull(run);
      tap(run, 0, 0);
      click(run, 40 + 60 + 50 + 5, 70 + 60 + 25); // the gap between tile 4 and the blank
      // Neither the tap on tile 1, which is not next to the blank, nor the click in a gap moves a
      // tile.
      assertEquals(0, privateInt(run, "count"));
      // Tile 4 is next to the blank, so it slides and the board becomes SPIRAL3.
      tap(run, 1, 1);
      assertArrayEquals(SPIRAL3, data.p);
      assertEquals(1, privateInt(run, "count"));
      assertEquals("Congratulation!! is shown", 1, privateInt(run, "ok"));
      // Tile 8 in row 1, column 0 slides into the blank, now in the centre; that is a second move,
      // and it leaves the goal, so ok drops back to 0.
      tap(run, 1, 0);
      assertEquals(2, privateInt(run, "count"));
      assertEquals(0, privateInt(run, "ok"));
    });
  }

  /** Opens Initial with 入力, types the start (0 as a blank field) and presses its OK. */
  static Initial typeStart(Data data, int[][] start) {
    // Index 0 of ch2 asks for a typed start; the board size follows the current ch1 and ch3, so
    // start must be that size.
    choose(data.ch2, 0);
    click(button(data, "OK"));
    Initial initial = shown(Initial.class);
    for (int i = 0; i < start.length; i++) {
      for (int j = 0; j < start.length; j++) {
        initial.tf[i][j].setText(start[i][j] == 0 ? "" : Integer.toString(start[i][j]));
      }
    }
    click(button(initial, "OK"));
    return initial;
  }

  /** Clicks the middle of the tile in row i, column j, as Run lays them out. */
  static void tap(Run run, int i, int j) {
    // Columns start 20 pixels right of the inset and are 60 apart, and adding 25 aims at a tile's
    // middle: row 1, column 2 gives x = left + 165 and y = top + 85.
    click(run, run.getInsets().left + 20 + 60 * j + 25, run.getInsets().top + 60 * i + 25);
  }

  static int[] flat(int[][] board) {
    // Row by row, so index a is row a / n, column a % n.
    return Arrays.stream(board).flatMapToInt(Arrays::stream).toArray();
  }

  static int[] sorted(int[][] board) {
    int[] all = flat(board);
    Arrays.sort(all);
    return all;
  }

  /** Blank moves keep this: inversions, plus the blank's row when n is even. */
  static int parity(int[][] board) {
    // For SPIRAL3, flattened to 1 2 3 8 0 4 7 6 5, the inversions are 8 over 4, 7, 6, 5, then 7
    // over 6, 5, and 6 over 5: 7 in all. n is odd, so the blank adds nothing and the result is 1.
    int n = board.length, sum = 0;
    int[] all = flat(board);
    for (int a = 0; a < all.length; a++) {
      // a / n is the blank's row counted from the top.
      if (all[a] == 0) sum += n % 2 == 0 ? a / n : 0;
      else for (int b = a + 1; b < all.length; b++) if (all[b] != 0 && all[b] < all[a]) sum++;
    }
    return sum % 2;
  }
}
