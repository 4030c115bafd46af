/*
 * Builds a window with a 3×3 grid of text fields for entering a starting arrangement, and checks
 * it when OK is clicked. The click handler writes each cell into data.pattern[0] and sets the
 * error flag, which paint reads to show or clear the error message. Only valid input closes this
 * window and opens Eight with the same data object.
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

class S_Initial extends Frame{
  
  // クラス内大域変数
  private int error = 0;  // エラーフラグ(0:エラー無し、1:エラー有り)
  private int n;          // 片方の大きさ
  private S_Data data;    // データクラス
  private S_Initial frame;
  TextField cells[][];    // 数字入力エリア
  Label labels[];
  
  // 初期状態設定のフレームを生成するコンストラクタ
  S_Initial(S_Data data) {
    super("初期状態");
    frame = this;
    Font font = new Font("TimesRoman", Font.BOLD, 20);  // 文字フォント
    this.n = 3;
    this.data = data;
    cells = new TextField[n][n];
    labels = new Label[n-1];
    /* ウィンドウ設定 */
    setLayout(new GridLayout(n, n+1, 5, 10));
    for(int i=0; i<n; i++) {
      for(int j=0; j<n; j++) {
        cells[i][j] = new TextField(2);
        cells[i][j].setFont(font);
        add(cells[i][j]);
      }
      if(i < n-1) {
        labels[i] = new Label();
        add(labels[i]);
      }
    }
  	Button ok = new Button("OK");
  	ok.setFont(font);
  	ok.addMouseListener(new ClickMouse());
  	add(ok);
    setSize(200, 300);
    setVisible(true);
  	addWindowListener(new WinEnd());
  }
  
  // 余白設定のためのインセット指定
	public Insets getInsets() {
		return new Insets(70, 20, 100, 20);
	}
	
	// メッセージの表示のための設定
	public void paint(Graphics g){
		g.setFont(new Font("TimesRoman", Font.BOLD, 20));
		Insets insets = getInsets();
		Dimension dim = getSize();
		int x = insets.left + 20;
		// This places the message in the bottom inset below the grid; at height 300 it is drawn at
		// y = 300 - 100 + 25 = 225.
		int y = dim.height - insets.bottom + 25;
		if(error == 0) {
			g.drawString("             ", x, y);
		} else {
			g.setColor(Color.red);
			g.drawString("*** Error ***", x, y);
			g.setColor(Color.black);
		}
	}

	// [OK]ボタンをクリックした場合の処理
	class ClickMouse extends MouseAdapter {
	  public void mouseClicked(MouseEvent e) {
	    error = 0;  //エラーフラグを一旦0にする
	    // Both loops stop at the first bad cell, so later cells keep their previous pattern
	    // values.
	    for(int i=0; i<n && error==0; i++) {
	      for(int j=0; j<n && error==0; j++) {
	        if(cells[i][j].getText().length() > 0) {
	          try {
	            data.pattern[0][i][j] = Integer.parseInt(cells[i][j].getText());
	          } catch(NumberFormatException ex) {
	            data.pattern[0][i][j] = -1;  // 数値でない入力は範囲外として扱う
	          }
	        } else {
	          // Blank cells count as 0, so two blanks are reported as a duplicate.
	          data.pattern[0][i][j] = 0;
	        }
	        if(data.pattern[0][i][j] < 0 || data.pattern[0][i][j] > 8) {
	          error = 1;  // 指定値が範囲外である場合、エラー
	        } else {  // ここから同じ数値指定の重複がないかをチェック
	          // Each cell is compared only with earlier cells in row-major order: all of the
	          // previous rows, and columns before j in row i.
	          for(int ii=0; ii<=i && error==0; ii++) {
	            int jend;
	            if(ii == i) jend = j; else jend = n;
	            for(int jj=0; jj<jend && error==0; jj++) {
	              if(data.pattern[0][i][j] == data.pattern[0][ii][jj]) {
	                error = 1;
	              }
	            }
	          }
	        }
	      }
	    }
      // A repaint is needed so paint redraws the message using the new flag value.
      repaint();  // メッセージ表示
      if(error == 0) {
        frame.dispose();
        new Eight(data);
      }
	  }
  }
  
  // ウィンドウクローズの処理
	class WinEnd extends WindowAdapter {
	  public void windowClosing(WindowEvent e) {
	    // Closing disposes the frame and does not exit.
	    frame.dispose();
	  }
  }
  
}
