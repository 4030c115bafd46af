/*
 * Shows the target board held in dt.g in its own window, with a button that opens a new Run window
 * on the same Data. The board is 3 by 3 when dt.game is 0 and 4 by 4 otherwise. It is drawn as
 * raised cyan squares with numbers, and a cell holding 0 stays blank.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Goal extends Frame {
  private Data dt;
  private int size;
  private Goal ds=this;
  Insets insets;

   Goal(Data dt) {
     super("ゴール");

     this.dt = dt;
     size = 50;

     setFont(new Font("TimesRoman", Font.BOLD, 20));
     if( this.dt.game == 0 ) {
       // Each cell takes size plus a 10-pixel gap, so a 3 by 3 board gives a 250 by 380 window.
       setSize( 3*(size+10)+70, 3*(size+10)+200 );
     } else {
       setSize( 4*(size+10)+70, 4*(size+10)+200 );
     }

     Panel p = new Panel();
     Button b2 = new Button("ゲームの実行");
     b2.addMouseListener( new ClickMouse() );
     p.add( b2 );
     add("South", p);

     setVisible(true);

     // getInsets is overridden, so this holds 70,20,70,30, and paint's grid starts at x 40, y 70.
     insets = getInsets();
     addWindowListener( new WinEnd() );
   }

  public Insets getInsets() {
    return( new Insets(70, 20, 70, 30) );
  }

  public void paint(Graphics g) {
    int l, u, x, y, n;

    if( dt.game == 0 ) { 
      n = 3;
    } else {
      n = 4;
    }

    x = l = insets.left+20;
    y = u = insets.top;
    g.setColor(Color.cyan);
    for( int i=0; i<n; i++ ) {
      for( int j=0; j<n; j++ ) {
        g.fill3DRect(x, y, size, size, true);
        x += (size+10);
      }
      x = l;
      y += (size+10);
    }

    x = l;
    y = u;
    g.setColor(Color.black);
    g.setFont(new Font("TimesRoman", Font.BOLD, size));

    for( int i=0; i<n; i++ ) {
      for( int j=0; j<n; j++ ) {
        if( dt.g[i][j] > 0 ) {
          if( dt.g[i][j] < 10 ) {
            // One-digit numbers get a larger x offset than two-digit ones so that both sit roughly
            // centred in the 50-pixel square.
            g.drawString(Integer.toString(dt.g[i][j]), x+13, y+size-9);
          } else {
            g.drawString(Integer.toString(dt.g[i][j]), x-2, y+size-9);
          }
        }
        x += (size+10);
      }
      x = l;
      y += (size+10);
    }
  }

  class WinEnd extends WindowAdapter{
      public void windowClosing(WindowEvent e){
          // Closing only hides the window; it is not disposed.
          ds.setVisible(false);
      }
  }

  class ClickMouse extends MouseAdapter {
    /**
     * Every click creates another Run window sharing dt, so moves made in one change the board the
     * others draw.
     */
    public void mouseClicked(MouseEvent e) {
      new Run(dt);
    }
  }
}
