/*
 * Shows a settings form for a search over a 3 by 3 board, taking a maximum trial count, a search
 * method and a maximum depth. On OK it parses and checks the fields and sizes the working arrays
 * by the trial count. It then sets the goal g to the spiral 1 2 3 / 8 0 4 / 7 6 5 and opens an
 * S_Initial window given this object.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class S_Data extends Applet implements ItemListener {
  /**
   * MAX is the trial limit and the first dimension of each per-trial array allocated on OK.
   */
  int MAX = 1000; 
  int[][] g;
  int[][][] kodomo;
  int[] oya;
  /**
   * s_method runs from 1 to 4, the selected choice index plus one; the default of 1 matches the
   * first item being preselected.
   */
  int s_method = 1;
  int[][][] pattern;
  int n_o_pattern;
  int[] tenkai;
  double[][] hukasa;
  double max_depth = 10.0;
  int err = 0;  // 入力エラー(0:無し、1:有り)

  TextField trial, depth;
  Choice choice;
  S_Data dt = this;

  public void init() {
    setFont(new Font("TimesRoman", Font.BOLD, 20));
    setLayout(new GridLayout(4, 2, 5, 10));

    add(new Label("最大試行回数"));
    trial = new TextField("1000", 10);
    add(trial);

    add(new Label("探索方法"));
    choice = new Choice();
    choice.add("横型探索");
    choice.add("縦型探索");
    choice.add("評価関数１");
    choice.add("評価関数２");
    add(choice);
    choice.addItemListener(this);

    add(new Label("最大探索深さ"));
    depth = new TextField("10", 10);
    add(depth);

    add(new Label("　スタート？"));
    Button b = new Button("OK");
    b.addMouseListener(new ClickMouse());
    add(b);
  }

  public Insets getInsets() {
    return(new Insets(40, 10, 10, 10));
  }

  // 上の余白にエラーを表示する
  public void paint(Graphics g) {
    if( err != 0 ) {
      g.setColor(Color.red);
      g.drawString("*** Error ***", 10, 30);
    }
  }

  public void itemStateChanged(ItemEvent e) {
    if( e.getItemSelectable() == choice ) {
      s_method = ((Choice)e.getItemSelectable()).getSelectedIndex()+1;
    }
  }

  class ClickMouse extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
      int m, d = 0;
      try {
        // A non-number in either field lands in the catch and sets m to 0, so a bad depth is also
        // reported as an error.
        m = Integer.parseInt(trial.getText());
        d = Integer.parseInt(depth.getText());
      } catch(NumberFormatException ex) {
        m = 0;  // 数値でない入力はエラーとして扱う
      }
      // 試行回数が１未満では配列を確保できないのでエラーとし、設定は変えない
      err = ( m < 1 ) ? 1 : 0;
      // Repainting before the return shows a new error and clears an old one.
      repaint();
      if( err != 0 ) {
        return;
      }
      MAX = m;
      // The int depth is widened to the double max_depth.
      max_depth = d;
      g = new int[3][3];
      // Each OK allocates fresh arrays, discarding data from any earlier run; only entry 0 is set
      // here, since Java already zeroes the rest.
      kodomo = new int[MAX][2][4];
      oya = new int[MAX];
      pattern = new int[MAX][3][3];
      tenkai = new int[MAX];
      hukasa = new double[MAX][2];
      n_o_pattern = 0;
      hukasa[0][0] = 0.0;
      tenkai[0] = 0;
      oya[0] = 0;
      for( int i=0; i<4; i++ ) {
        kodomo[0][0][i] = 0;
      }

      g[0][0]=1;
      g[0][1]=2;
      g[0][2]=3;
      g[1][0]=8;
      g[1][1]=0;
      g[1][2]=4;
      g[2][0]=7;
      g[2][1]=6;
      g[2][2]=5;
      new S_Initial(dt);
    }
  }
}
