/*
 * Collects a sliding-puzzle setup and builds its boards. Three Choice lists set game (3x3 or 4x4),
 * i_set (entered or random start) and goal (spiral or row-by-row layout) through itemStateChanged.
 * Clicking OK allocates the goal board g and the start board p at the chosen size. With i_set 0 it
 * passes itself to Initial; otherwise it fills g, copies it into p, scrambles p with 200 random
 * blank moves and passes itself to Goal.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Data extends Applet implements ItemListener{
    /**
     * Selected indices of ch1, ch2 and ch3; they stay 0 until a choice changes, matching each
     * list's first item.
     */
    int game=0,i_set=0,goal=0;
    int g[][];
    int p[][];
    Choice ch1,ch2,ch3;
    /**
     * Lets the inner listener pass the applet itself, since this inside ClickMouse means the
     * listener.
     */
    Data dt=this;
    public void init() {
	setFont(new Font("TimesRoman", Font.BOLD, 20));
	setLayout(new GridLayout(4,2,5,10));
	Label label = new Label("ゲーム");
	add(label);
	ch1=new Choice();
	ch1.add("８パズル");
	ch1.add("１５パズル");
	add(ch1);
	ch1.addItemListener(this);
	label = new Label("初期設定");
	add(label);
	ch2=new Choice();
	ch2.add("入力");
	ch2.add("ランダム");
	add(ch2);
	ch2.addItemListener(this);
	label = new Label("ゴール");
	add(label);
	ch3=new Choice();
	ch3.add("回転");
	ch3.add("横並び");
	add(ch3);
	ch3.addItemListener(this);
	label = new Label("　スタート？");
	add(label);
	Button bt=new Button("OK");
	bt.addMouseListener(new ClickMouse());
	add(bt);
    }
    public Insets getInsets() {	
	return new Insets(10,10,10,10);
    }
    public void itemStateChanged(ItemEvent e){
	if(e.getItemSelectable() == ch1){
	    Choice c=(Choice)e.getItemSelectable();
	    game=c.getSelectedIndex();
	}
	if(e.getItemSelectable() == ch2){
	    Choice c=(Choice)e.getItemSelectable();
	    i_set=c.getSelectedIndex();
	}
	if(e.getItemSelectable() == ch3){
	    Choice c=(Choice)e.getItemSelectable();
	    goal=c.getSelectedIndex();
	}
    }
    // mouse
    class ClickMouse extends MouseAdapter {
	public void mouseClicked(MouseEvent e) {
	    int n,k_y,k_x;
	    if(game==0) {
		n=3;
		g= new int[n][n];
		p= new int[n][n];
	    }
	    else {
		n=4;
		g= new int[n][n];
		p= new int[n][n];	
	    }
	    if(i_set == 0)
		new Initial(dt);		    
	    else {
		if(goal == 0) {
		    if(game==0) {
			int min=1;
			for(int m=0;m<n;m++) {
			    g[0][m] = min;
			    min++;
			}
			min=7;
			for(int m=0;m<n;m++) {
			    g[2][m] = min;
			    min--;
			}
			// Gives 1 2 3 / 8 0 4 / 7 6 5: the tiles run clockwise round a centre blank.
			g[1][0]=8;g[1][1]=0;g[1][2]=4;
			// スペース位置初期化
			k_y=1;
			k_x=1;
		    }
		    else {
			int min=1;
			for(int m=0;m<n;m++) {
			    g[0][m] = min;
			    g[1][m] = min + 11;
			    min++;
			}
			// Row 1 becomes 12 13 14 5, since this overwrites the 15 put there by the loop.
			g[1][3]=5;
			min=10;
			for(int m=0;m<n;m++) {
			    g[3][m] = min;
			    min--;
			}
			// Completes the clockwise spiral 1 to 15 with the blank at row 2, column 1.
			g[2][0]=11;g[2][1]=0;g[2][2]=15;g[2][3]=6;
			k_y=2;
			k_x=1;
		    }
		}
		else {
		    int min=1;
		    for(int s=0;s<n;s++) {
			for(int d=0;d<n;d++) {
			    g[s][d] = min;
			    min++;
			}
		    }
		    // Numbers run row by row and the blank replaces the last cell, e.g. 1 2 3 / 4 5 6 / 7
		    // 8 0.
		    g[n-1][n-1]=0;
		    k_y=n-1;
		    k_x=n-1;
		}
		// p はゴールと同じ配置から始める
		for(int s=0;s<n;s++) 
		    for(int d=0;d<n;d++) 
			p[s][d]=g[s][d];		
		// スペースをランダムに200回動かす
		for(int k=0;k<200;k++) {
		    // k_y is the space's row and k_x its column. Moves off the board are skipped. Since p
		    // is only shuffled from g, it stays solvable.
		    int k_a=(int)(Math.random()*4.0);
		    // Cases 0 and 1 pull the tile from the row above or below, case 2 and default from the
		    // column left or right, writing 0 where that tile was.
		    switch(k_a){
		    case 0:
			if(k_y>0) {
			    p[k_y][k_x]   = p[k_y-1][k_x];
			    p[k_y-1][k_x] = 0;
			    k_y--;
			}
			break;
		    case 1:
			if(k_y<n-1) {
			    p[k_y][k_x]   = p[k_y+1][k_x];
			    p[k_y+1][k_x] = 0;
			    k_y++;
			}
			break;
		    case 2:
			if(k_x>0) {
			    p[k_y][k_x]   = p[k_y][k_x-1];
			    p[k_y][k_x-1] = 0;
			    k_x--;
			}
			break;
		    default:
			if(k_x<n-1) {
			    p[k_y][k_x]   = p[k_y][k_x+1];
			    p[k_y][k_x+1] = 0;
			    k_x++;
			}
			break;
		    }
		}
		new Goal(dt);
	    }
	}  //mouseClicked
    }
    // win
    class WinEnd extends WindowAdapter {
	public void windowClosing(WindowEvent e) {
	    System.exit(0);
	}
    }
}
