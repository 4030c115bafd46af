/*
 * Plays an eight-frame animation. init loads a0.gif to a7.gif from the document base, and start
 * clears the way for a thread whose run loop shows the current frame, moves the index on and
 * repaints every 200 ms. stop clears win_state, so the loop ends after its current sleep.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class Animation extends Applet implements Runnable {
    // 終了の判定
    boolean win_state = true;
    /**
     * Indexed by now_id, which run keeps between 0 and 7.
     */
    Image [] frames = new Image[8];
    // 表示している画像
    Image now_im;
    // ８枚のアニメの状態ＩＤ
    int now_id = 0;
    // アニメーション用スレッド
    Thread thread;
    
    public void init() {
	setBackground( Color.white );
	setFont(new Font("ＭＳ 明朝",Font.PLAIN, 20));
	// 画像読み込み
	frames[0] =getImage(getDocumentBase(),"a0.gif");
	frames[1] =getImage(getDocumentBase(),"a1.gif");
	frames[2] =getImage(getDocumentBase(),"a2.gif");
	frames[3] =getImage(getDocumentBase(),"a3.gif");
	frames[4] =getImage(getDocumentBase(),"a4.gif");
	frames[5] =getImage(getDocumentBase(),"a5.gif");
	frames[6] =getImage(getDocumentBase(),"a6.gif");
	frames[7] =getImage(getDocumentBase(),"a7.gif");
    }
    public void start(){	
	// stop で落とした判定を戻してから再開する
	win_state = true;
	thread = new Thread(this);
	thread.start();
    }
    public void stop(){ 
	// 終了の判定
	win_state = false;
    }
    public void run(){
	while(win_state) {
	    // 画像の記憶
	    now_im = frames[now_id];
	    // 画像の状態をインクリメントする
	    now_id++;
	    // Wraps round, so frame 7 is followed by frame 0.
	    if(now_id > 7)
		now_id = 0;
	    repaint();
	    // ２００ｍｓ　後に再び表示を繰り返す
	    try {Thread.sleep(200);}
	    catch(InterruptedException e) {}
	}
    }
    public void paint(Graphics g) {
	// now_im stays null until run's first pass, so an early paint draws nothing.
	if(now_im != null)
	    g.drawImage(now_im,0,0,this);
    }
} //class
