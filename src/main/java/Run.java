/*
 * Lets the player solve the puzzle in dt.p. A click on a tile next to the blank 0 slides that tile
 * into the blank, and the board is then compared with dt.g. Tiles are drawn as on the goal board,
 * and once every cell matches, the window adds a congratulation line and the number of moves made.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Run extends Frame {
  private Data dt;
  private int size;
  private int n;
  /**
   * ok is 1 while dt.p equals dt.g after the last move; count is the number of moves, not of
   * clicks.
   */
  private int ok=0;
  private int count=0;
  private Run rn=this;
  Insets insets;

  Run( Data dt ) {
    super("ゲーム");

    this.dt = dt;
    size = 50;
    
    if( this.dt.game == 0 ) { 
      n = 3;
    } else {
      n = 4;
    }

    setFont(new Font("TimesRoman", Font.BOLD, 20));
    if( this.dt.game == 0 ) { 
      setSize( 3*(size+10)+70, 3*(size+10)+200 );
    } else {
      setSize( 4*(size+10)+70, 4*(size+10)+200 );
    }

    setVisible(true);

    insets = getInsets();
    addWindowListener( new WinEnd() );
    addMouseListener( new ClickMouse() );
  }

  public Insets getInsets() {
    return( new Insets(70, 20, 70, 30) );
  }

  public void paint(Graphics g) {
    int l, u, x, y;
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
        if( dt.p[i][j] > 0 ) {
          if( dt.p[i][j] < 10 ) {
            g.drawString(Integer.toString(dt.p[i][j]), x+13, y+size-9);
          } else {
            g.drawString(Integer.toString(dt.p[i][j]), x-2, y+size-9);
          }
        }
        x += (size+10);
      }
      x = l;
      y += (size+10);
    }

    if( ok > 0 ) {
      Dimension d = getSize();
      x = l = insets.left+20;
      y = d.height-insets.bottom-25;
      g.setFont( new Font("TimesRoman", Font.PLAIN, 20) );
      g.drawString( "Congratulation!!", x, y-20 );
      g.drawString( "Number of Trial : " + Integer.toString(count), x, y );
    }
  }

  class WinEnd extends WindowAdapter{
    public void windowClosing(WindowEvent e){
      // Closing disposes only this window; dt and any other window drawing it are left as they
      // are.
      rn.dispose();
    }
  }

  class ClickMouse extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
      int m=-1, p=-1;
      int x = e.getX();
      int y = e.getY();
      int l = insets.left+20;
      int u = insets.top;
      // Walks the tiles with the same 60-pixel step as paint, using strict bounds, so a click on a
      // tile edge or in a gap matches nothing. For example, with l at 40 and u at 70, a click at
      // (120, 90) misses the first column (40 to 90) and lands in row 0, column 1 (100 to 150).
      for( int i=0; i<n && m<0; i++ ) {
        for( int j=0; j<n && m<0; j++ ) {
          if( x>l && x<l+size && y>u && y<u+size ) {
            m = i;
            p = j;
          } else {
            l += (size+10);
          }
        }
        l = insets.left+20;
        u += (size+10);
      }

      // the click hit no tile
      if( m<0 ) return;

      boolean move=false;
      // Tries up, down, left and right in that order and moves at most once; a click on the blank
      // itself moves nothing, because with a single blank no neighbour is 0.
      if( m>0 && dt.p[m-1][p]==0 ) {
        dt.p[m-1][p] = dt.p[m][p];
        dt.p[m][p] = 0;
        move = true;
      }
      if( move==false && m<n-1 && dt.p[m+1][p]==0 ) {
        dt.p[m+1][p] = dt.p[m][p];
        dt.p[m][p] = 0;
        move = true;
      }
      if( move==false && p>0 && dt.p[m][p-1]==0 ) {
        dt.p[m][p-1] = dt.p[m][p];
        dt.p[m][p] = 0;
        move = true;
      }
      if( move==false && p<n-1 && dt.p[m][p+1]==0 ) {
        dt.p[m][p+1] = dt.p[m][p];
        dt.p[m][p] = 0;
        move = true;
      }
      // Only a real move is counted; solving is rechecked after each move, so moving again after a
      // win clears ok.
      if( move ) {
        count ++;
        ok = 1;
        for( int i=0; i<n && ok>0; i++ ) {
          for( int j=0; j<n && ok>0; j++ ) {
            if( dt.g[i][j] != dt.p[i][j] ) {
              ok = 0;
            }
          }
        }
        repaint();
      }
    }
  }
}
