/*
 * Collects the puzzle's start layout into dt.p from an n by n grid of text fields, where n is 3
 * when dt.game is 0 and 4 otherwise. On OK it checks the entries and, if any fails, paints an
 * error line below the grid. Otherwise it fills dt.g with the goal layout chosen by dt.goal, hides
 * itself and opens a Goal window on the same Data.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Initial extends Frame {
  private int n;
  private Initial self = this;
  private Data dt;
  private int err = 0;
  TextField tf[][];
  Label lt[];
  
  Initial( Data dt ) {
    super( "初期状態" );
 
    if( dt.game == 0 ) {
      n = 3;
    } else {
      n = 4;
    }
    
    this.dt = dt;

    tf = new TextField[n][n];
    // Every row except the last ends in a label, and the last row's spare slot holds the OK
    // button, giving n*(n+1) components for the n by n+1 grid.
    lt = new Label[n-1];

    setLayout( new GridLayout(n, n+1, 5, 10) );
    setFont( new Font("TimesRoman", Font.BOLD, 20) );

    for( int i=0; i<n; i++ ) {
      for( int j=0; j<n; j++ ) {
        tf[i][j] = new TextField(2);  
        add( tf[i][j] );
      }
      if( i < (n-1) ) {
        lt[i] = new Label();  
        add( lt[i] );
      }
    }

    Button b = new Button("OK");
    b.addMouseListener( new ClickMouse() );
    add( b );
 
    setSize( 200, 300 );

    setVisible( true );

    addWindowListener( new WinEnd() );
  }

  public Insets getInsets() {
    return( new Insets(70, 20, 100, 20) );
  }

  public void paint( Graphics g ) {
    g.setFont( new Font("TimesRoman", Font.BOLD, 20) );
    Insets i = getInsets();
    Dimension d = getSize();
    int x = i.left+20;
    int y = d.height-i.bottom+25;
    // repaint runs after every check, so the message is drawn, or replaced by blanks, to match the
    // latest result.
    if( err == 0 ) {
      g.drawString( "             ", x, y );
    } else {
      g.setColor( Color.red );
      g.drawString( "*** Error ***", x, y );
      g.setColor( Color.black );
    }
  }

  class ClickMouse extends MouseAdapter {
    public void mouseClicked( MouseEvent e ) {
      err = 0;

      // Checks run in row-major order and stop at the first bad cell, so dt.p keeps the values
      // written up to that cell.
      for( int i=0; i<n && err==0; i++ ) {
        for( int j=0; j<n && err==0; j++ ) {

          // An empty field counts as the blank 0, so two empty fields are reported as a duplicate.
          if( tf[i][j].getText().length() <= 0 ) {
            dt.p[i][j] = 0;
          } else {
            try {
              dt.p[i][j] = Integer.parseInt( tf[i][j].getText() );
            } catch( NumberFormatException ex ) {
              dt.p[i][j] = -1;  // 数値でない入力は範囲外として扱う
            }
          }

          int h;
          if( dt.game == 0 ) {
            h = 8;
          } else {
            // Allowed values run from 0 to n*n-1: 8 for 3 by 3 and 15 for 4 by 4.
            h = 15;
          }

          if( dt.p[i][j]<0 || dt.p[i][j]>h ) {
            err = 1;
          } else {
            // Compares with every earlier cell: whole rows above and this row up to column j-1.
            // Since n*n distinct values must fit in 0..n*n-1, a passing grid is a permutation with
            // exactly one 0.
            int i2;
            for( int i1=0; i1<=i && err==0; i1++ ) {
              if( i1==i ) {
                i2 = j;
              } else {
                i2 = n;
              }
              for( int j1=0; j1<i2 && err == 0; j1++ ) {
                if( dt.p[i][j] == dt.p[i1][j1] ) {
                  err = 1;
                }
              }
            }
          }
        }
      }

      repaint();

      if( err == 0 ) {

        // When dt.goal is 0 the goal is a clockwise spiral ending in 0, for example 1 2 3 / 8 0 4
        // / 7 6 5 for 3 by 3.
        if( dt.goal == 0 ) {
          if( dt.game == 0 ) {
            int k = 1;
            for( int j=0; j<n; j++ ) {
              dt.g[0][j] = k;
              k++;
            }
            k = 7;
            for( int j=0; j<n; j++ ) {
              dt.g[2][j] = k;
              k--;
            }
            dt.g[1][0] = 8;
            dt.g[1][1] = 0;
            dt.g[1][2] = 4;
          } else {
            // Row 1 is first filled with 12 to 15, then its last cell is overwritten with 5,
            // giving 12 13 14 5 and the spiral 1 2 3 4 / 12 13 14 5 / 11 0 15 6 / 10 9 8 7.
            int k = 1;
            for( int j=0; j<n; j++ ) {
              dt.g[0][j] = k;
              dt.g[1][j] = k+11;
              k++;
            }
            dt.g[1][3] = 5;
            k = 10;
            for( int j=0; j<n; j++ ) {
              dt.g[3][j] = k;
              k--;
            }
            dt.g[2][0] = 11;
            dt.g[2][1] = 0;
            dt.g[2][2] = 15;
            dt.g[2][3] = 6;
          }
        } else {
          // Otherwise the goal is 1 to n*n-1 in row order, with 0 in the last cell.
          int k = 1;
          for( int i=0; i<n; i++ ) {
            for( int j=0; j<n; j++ ) {
              dt.g[i][j] = k;
              k++;
            }
          }
          dt.g[n-1][n-1] = 0;
        }
 
        self.setVisible( false );

        new Goal( dt );
      }
    }
  }

  class WinEnd extends WindowAdapter{
    public void windowClosing(WindowEvent e){
      self.setVisible(false);
    }
  }
}
