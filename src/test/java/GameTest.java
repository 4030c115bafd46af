/*
 * Plays the Game applet: each turn the player ticks the 0 or 1 box and point goes up or down. The
 * game ends at +25 or -25, which disables both boxes and, after a loss, enables the again button.
 * The first test keeps picking 0 and expects a miss on every answered turn. The second reads the
 * same table and kako history the applet uses, and picks the number that scores. Pressing again
 * resets point to 0 and turn to -5.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest extends AppletTestSupport {
  @Test
  public void alwaysPickingZeroLosesOnceTheComputerLearnsIt() throws Exception {
    Game game = (Game) AppletViewer.start("Game", 600, 400);
    onEventThread(() -> {
      // Four warm-up picks whose score is only recorded, not checked.
      for (int i = 0; i < 4; i++) pick(game, 0);
      int afterWarmUp = game.point;
      // picks 5 to 14 are answered from the table: the computer says 1 and every pick misses
      for (int i = 0; i < 10; i++) pick(game, 0);
      assertEquals(afterWarmUp - 10, game.point);
      assertEquals("あなたの負けです！（合計＝" + game.point + "）", game.message.getText());
      // Capped at 100 picks; the loop ends as soon as the game over disables zeroBox.
      for (int i = 0; i < 100 && game.zeroBox.isEnabled(); i++) pick(game, 0);
      assertEquals(-25, game.point);
      assertEquals("コンピュータの勝ちです！！", game.message.getText());
      assertFalse(game.oneBox.isEnabled());
      assertTrue(game.again.isEnabled());

      press(game.again);
      assertEquals(0, game.point);
      assertEquals(-5, game.turn);
      assertEquals("", game.message.getText());
      assertTrue(game.zeroBox.isEnabled() && game.oneBox.isEnabled());
      assertFalse(game.again.isEnabled());
    });
  }

  @Test
  public void matchingTheComputersPredictionWinsAtPlus25() throws Exception {
    Game game = (Game) AppletViewer.start("Game", 600, 400);
    onEventThread(() -> {
      for (int i = 0; i < 300 && game.zeroBox.isEnabled(); i++) {
        // Random while turn + 1 is negative, which covers the first four picks after a reset, when
        // turn runs from -5 to -2, or when it equals 10; every other pick must gain a point.
        boolean random = game.turn + 1 < 0 || game.turn + 1 == 10;
        // kako holds four 0 or 1 values read as a 4-bit number, so the index is 0 to 15: kako 1,
        // 0, 1, 1 gives 8 + 0 + 2 + 1 = 11.
        int[] counts = game.table[8 * game.kako[0] + 4 * game.kako[1] + 2 * game.kako[2] + game.kako[3]];
        int before = game.point;
        // the computer says the opposite of the player's more frequent follow-up, 0 on a tie
        pick(game, counts[0] > counts[1] ? 1 : 0);
        if (!random) assertEquals(before + 1, game.point);
      }
      assertEquals(25, game.point);
      assertEquals("あなたの勝ちです！！", game.message.getText());
      assertFalse(game.zeroBox.isEnabled() || game.oneBox.isEnabled());
    });
  }

  private static void pick(Game game, int number) {
    tick(number == 0 ? game.zeroBox : game.oneBox);
  }
}
