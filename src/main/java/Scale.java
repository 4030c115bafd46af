/*
 * Draws a horizontal bar with the computer on the left and the player on the right, marking
 * gm.point as 10-pixel squares from the centre. Positive points grow blue rightward from x=280;
 * negative points grow red leftward from x=270, so -3 fills x = 270, 260 and 250.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class Scale extends Canvas {
  
  Game gm;
  
  Scale(Game gm) {
    this.gm = gm;
  }

  // 画面の表示
  public void paint(Graphics g) {
    g.setColor(Color.black);
    g.drawString("コンピュータ", 10, 20);
    g.drawString("0", 275, 20);
    g.drawString("あなた", 490, 20);
    g.drawLine(30, 50, 530, 50);
    g.drawLine(30, 40, 30, 60);
    g.drawLine(280, 40, 280, 60);
    g.drawLine(530, 40, 530, 60);
    if(gm.point > 0) {
      g.setColor(Color.blue);
      int x = 280;
      for(int i=0; i<gm.point; i++) {
        g.fillRect(x, 45, 10, 10);
        x = x + 10;
      }
    } else {
      g.setColor(Color.red);
      int x = 270;
      for(int i=0; i<-gm.point; i++) {
        g.fillRect(x, 45, 10, 10);
        x = x - 10;
      }
    }
  }
  
}
