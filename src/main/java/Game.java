/*
 * Runs a guessing game. The player checks a 0 or 1 box and gains a point if it matches the
 * computer's hidden digit, or loses a point if it doesn't. itemStateChanged plays each round: it
 * picks the computer's digit, reads and clears the player's box, and updates the score. It then
 * records the choice in a frequency table keyed by the player's last four choices, and later
 * rounds use that table to pick the digit the player is less likely to choose. The game stops at
 * plus or minus 25, and actionPerformed resets all shared state for a new game.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Game extends Applet implements ItemListener, ActionListener {
  Checkbox zeroBox, oneBox;
  TextField message;
  Button again;
  Scale scale;
  /**
   * turn counts rounds starting from -5, so the first four picks are random; m_te is the
   * computer's digit and h_te is the player's.
   */
  int turn=-5, m_te, h_te;
  int point=0;
  /**
   * kako holds the player's last four choices, oldest first; table[k][0] and table[k][1] count how
   * often the player then chose 0 or 1 after history k.
   */
  int kako[] = new int[4];
  int table[][] = new int[16][2];

  public void init() {
    setLayout(new BorderLayout(5, 10));
    setBackground(new Color(238, 255, 238));
    setFont(new Font("TimesRoman", Font.BOLD, 20));

    Panel p1 = new Panel();
    p1.setLayout(new GridLayout(5, 1));
    add(p1, BorderLayout.NORTH);
    p1.add(new Label("コンピュータの考えている数字（0 か 1 ）を当てて下さい"));
    p1.add(new Label("　　もし当たれば，あなたの得点に 1 点加算されます"));
    p1.add(new Label("　　はずれると，あなたの得点から 1 点減点されます"));
    p1.add(new Label("　　得点が 25 点になればあなたの勝ちです"));
    p1.add(new Label("　　もし，-25 点になるとコンピュータの勝ちになります")); 

    Panel p2 = new Panel();
    add(p2, BorderLayout.CENTER);
    zeroBox = new Checkbox("０", false);
    p2.add( zeroBox );
    zeroBox.addItemListener(this);
    p2.add(new Label("　　"));
    oneBox = new Checkbox("１", false);
    p2.add( oneBox );
    oneBox.addItemListener(this);

    p2.add(new Label("　　　"));

    again = new Button("もう一度");
    again.setBackground(Color.pink);
    again.addActionListener( this );
    again.setEnabled(false);
    p2.add(again);

    Panel p3 = new Panel();
    add(p3, BorderLayout.SOUTH);
    p3.setLayout(new BorderLayout(5, 10));  
    scale = new Scale(this);
    scale.setSize(1, 70);
    p3.add(scale, BorderLayout.CENTER);

    message = new TextField(20);
    p3.add(message, BorderLayout.SOUTH);

    // Java already zeroes new arrays; these loops make the start state match the reset done in
    // actionPerformed.
    for( int i=0; i<4; i++) {
      kako[i] = 0;
    }

    for( int i=0; i<16; i++) {
      for( int j=0; j<2; j++) {
        table[i][j] = 0; 
      }
    }
  }

  public Insets getInsets() {
    return( new Insets(10, 10, 10, 10) );
  }

    public void itemStateChanged( ItemEvent e ) {
        turn++;

        // Rounds with turn from -4 to -1, and each round where turn reaches 10, use a coin flip;
        // resetting turn to 0 there repeats the random pick once every ten rounds.
        if( turn < 0 || turn == 10 ) {
          if ( turn > 0 ) turn = 0;
          if( Math.random()>0.5 ) {
            m_te = 1;
          } else {
            m_te = 0;
          }
        } else {
          // The four past choices form a 4-bit index from 0 to 15; for example, history 1,0,1,1
          // gives 8+0+2+1 = 11.
          int k=8*kako[0]+4*kako[1]+2*kako[2]+kako[3];
          // Picks the digit opposite to the player's more frequent past choice after this history,
          // so a predictable player misses; a tie gives 0.
          if( table[k][0]>table[k][1] ) {
            m_te = 1;
          } else {
            m_te = 0;  
          }
        }
        // A checked zeroBox means 0, and anything else is read as 1; clearing the box readies it
        // for the next round.
        if( zeroBox.getState() ) {
          h_te = 0;
          zeroBox.setState(false);
        } else {
          oneBox.setState(false);
          h_te = 1;
        }

        if( m_te == h_te ) {
          point += 1;
          message.setText("あなたの勝ちです！（合計＝" + point + "）");
        } else {
          point -= 1;  
          message.setText("あなたの負けです！（合計＝" + point + "）");
        }

        scale.repaint();

        // The index is taken before the history shifts, so the count goes to the same context the
        // prediction used.
        int k=8*kako[0]+4*kako[1]+2*kako[2]+kako[3];
        if ( h_te > 0 ) {
          table[k][1]++;  
        }
        else {
          table[k][0]++;
        }
        // Shifts the history left by one and appends this round's choice.
        kako[0] = kako[1];
        kako[1] = kako[2];
        kako[2] = kako[3];
        kako[3] = h_te;

        // Ends the game at plus or minus 25; after that, only the again button can restart play.
        if( point <= -25 || point >= 25 ) {
          zeroBox.setEnabled(false);
          oneBox.setEnabled(false);
          if( point > 0 ) {
            message.setText("あなたの勝ちです！！");
          } else {
            message.setText("コンピュータの勝ちです！！");
          }
        again.setEnabled(true);
      }
    }
   
    /**
     * Restores every field to its init state, so the next game again starts with four random
     * picks.
     */
    public void actionPerformed( ActionEvent e ) {
      turn = -5;
      point = 0;
      for( int i=0; i<4; i++) {
        kako[i] = 0;
      }
      for( int i=0; i<16; i++) {
        for( int j=0; j<2; j++) {
          table[i][j] = 0; 
        }
      }
      message.setText("");
      zeroBox.setEnabled(true);
      oneBox.setEnabled(true);
      again.setEnabled(false);
      
      scale.repaint();
    }
}
