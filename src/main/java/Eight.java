/*
 * Searches for an 8-puzzle solution over the state store in dt and prints it in a window. solve
 * asks fire, for each open stored state, for its cheapest move; rule checks a move, apply builds
 * the board it gives and cal_pf scores it by dt.s_method. The best child is appended to dt with
 * its parent, depth and score, until a board equals dt.g and p_pattern prints the path, or no move
 * or room is left.
 */
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Eight extends Frame {
    private S_Data dt;
    private Eight et = this;
    private TextArea text;
    Eight(S_Data dt) {
	super("８パズル");
	setLayout(new GridLayout(1,1));
	setFont(new Font("TimesRoman", Font.BOLD, 20));
	this.dt=dt;
	text = new TextArea("",10,55);
	add(text);
	setSize(450,450);
	setVisible(true);
	addWindowListener(new WinEnd());
	solve();
    }
    public Insets getInsets() {	
	return new Insets(70,20,70,20);
    }
    public void solve() {
	int tb=0,k_tn=0,ase=0;
	double ev_min;
	int [][] p1;
	int [] k_t=new int[1];
	int [][] pmin;
	p1   =new int[3][3];
	pmin =new int[3][3];
	while(ase==0) {
	    // 99999 doubles as "no move": fire returns it when nothing applies, so any score above
	    // 10000 means none.
	    ev_min=99999;
	    // ＯＰＥＮの状態から評価値最小の遷移を探す
	    for(int gx=0;gx<=dt.n_o_pattern;gx++) {
		if(dt.tenkai[gx]==0) {
		    double ev=fire(gx,k_t,pmin);
		    // 適用できるルールがなければＣＬＯＳＥ
		    if(ev > 10000) dt.tenkai[gx]=1;
		    else if(ev < ev_min) {
			// Strict < keeps the earliest state on ties; its rule code and board are saved for the
			// new entry.
			ev_min=ev;
			tb=gx;
			k_tn=k_t[0];
			for(int k_ia=0;k_ia<3;k_ia++)
			    for(int k_ib=0;k_ib<3;k_ib++)   
				p1[k_ia][k_ib]=pmin[k_ia][k_ib];
		    }
		}
	    }
	    if(ev_min > 10000) {
		ase=1;
		text.insert("解決できませんでした！\n",0);
		continue;
	    }
	    // n_o_pattern indexes the last stored state, so the child takes the next slot, which must
	    // stay below dt.MAX.
	    dt.n_o_pattern++;
	    if(dt.n_o_pattern >= dt.MAX) {
		ase=1;
		text.insert("解決できませんでした！\n",0);
		continue;
	    }
	    dt.oya[dt.n_o_pattern]=tb;
	    dt.hukasa[dt.n_o_pattern][0]=dt.hukasa[tb][0]+1;
	    dt.hukasa[dt.n_o_pattern][1]=ev_min;
	    dt.tenkai[dt.n_o_pattern]=0;
	    for(int k_i=0;k_i<4;k_i++) {
		dt.kodomo[dt.n_o_pattern][0][k_i]=0;
	    }
	    for(int gx=0;gx<3;gx++) {
		for(int k_ia=0;k_ia<3;k_ia++) {
		    dt.pattern[dt.n_o_pattern][gx][k_ia]=p1[gx][k_ia];
		}
	    }
	    // 親の空いている子の欄に登録
	    int t=1;
	    for(int gx=0;gx<4 && t>0;gx++) {
		if(dt.kodomo[tb][0][gx]==0) {
		    t=0;
		    dt.kodomo[tb][0][gx]=k_tn;
		    dt.kodomo[tb][1][gx]=dt.n_o_pattern;
		}
	    }
	    // ゴールに到達したかの判定
	    ase=1;
	    for(int gx=0;gx<3 && ase>0;gx++) {
		for(int k_ia=0;k_ia<3 && ase>0;k_ia++) {
		    if(p1[gx][k_ia]!=dt.g[gx][k_ia]) {
			ase=0;
		    }
		}
	    }
	    if(ase>0) {
		tb=dt.n_o_pattern;
		text.insert("成功！！\n",0);
		// Walks oya from the goal back to state 0; each print goes to the top of the text, so it
		// reads from the start board down to the goal, with the success line last.
		for(;tb>0;tb=dt.oya[tb]) {
		    p_pattern(tb);
		}
		p_pattern(0);
	    }
	}
    }
    /**
     * Tries all 36 codes 10*cell+direction (blank cell 1 to 9, direction 1 to 4) and keeps the
     * lowest score, copying its board into p and its code into k[0]; with no code applicable it
     * returns 99999 and leaves k and p untouched.
     */
    public double fire(int q,int []k,int p[][]) {
	int zz;
	int [][]p0  =new int[3][3];
	double  []w1=new double[1];
	double  w3  =99999;
	for(int gi=1;gi<=9;gi++) {
	    for(int gj=1;gj<=4;gj++) {
		zz=10*gi+gj;
		if(rule(q,w1,zz,p0)>0) {
		    if(w1[0]<w3) {
			w3=w1[0];k[0]=zz;
			for(int gp=0;gp<3;gp++) {
			    for(int gr=0;gr<3;gr++) {
				p[gp][gr]  =p0[gp][gr];
			    }
			}
		    }
		}
	    }
	}
	return w3;	
    }
    /**
     * Returns a positive value only if the code is unused from q, the blank is on cell k/10, the
     * move stays on the board, the board h is not already stored (but see method 2 below) and
     * cal_pf accepts it.
     */
    public int rule(int q,double w[],int k,int h[][]) {
	int t=1,k_s,k_h,s_z;
	for(int gi=0;gi<4;gi++) {
	    if(k==dt.kodomo[q][0][gi]) {
		t=0;
		break;
	    }
	    
	}
	if(t>0) {
	    k_s=k/10;k_h=k%10;t=-1;
	    for(int gk=0;gk<3 && t<0;gk++) {
		for(int gl=0;gl<3 && t<0;gl++) {
		    // スペースの位置
		    if(dt.pattern[q][gk][gl]==0) {
			t=1;	
			s_z=3*gk+gl+1;
			if(k_s!=s_z)  {
			    t=0;
			}
			else {
			    // 盤の外へは動かせない
			    if(gk==0&&k_h==2) t=0;
			    if(gk==2&&k_h==4) t=0;
			    if(gl==0&&k_h==1) t=0;
			    if(gl==2&&k_h==3) t=0;
			}
		    }
		}
	    }
	    if(t>0) {
		apply(q,k,h);				
		// 既出の状態かの判定
		for(int gi=0;gi<=dt.n_o_pattern && t>0;gi++) {
		    t=0;
		    for(int gj=0;gj<3 && t==0;gj++) {
			for(int gk=0;gk<3 && t==0;gk++) {
			    if(h[gj][gk]!=dt.pattern[gi][gj][gk]) {
				t=1;
			    }
			}
		    }
		    if(t==0) {
			// For method 2 a stored copy deeper than q's child would be does not block, so the
			// board may be reached again at a shallower depth.
			if(dt.s_method==2)
			    if(dt.hukasa[gi][0]>dt.hukasa[q][0]+1) {
				t=1;
			    }
		    }
		}
		if(t>0) {
		    t=cal_pf(q,w,h);
		}
	    }
	}
	return t;
    }
    public void apply(int q, int k, int h[][]) {
	int kou=0;
	int to=0;
	int	k_zi,k_sh,iss,jss;
	for(iss=0;iss<3;iss++) {
	    for(jss=0;jss<3;jss++) {
		h[iss][jss]=dt.pattern[q][iss][jss];
	    }
	}
	// Cells number row by row from 1; e.g. k=53 puts the blank at cell 5, row 1 column 1, and
	// direction 3 pulls in the tile on its right.
	k_zi=k/10;k_sh=k%10;iss=(k_zi-1)/3;jss=(k_zi-1)%3;
	switch (k_sh) {
	case 1:	kou=iss;to=jss-1;break;
	case 2:	kou=iss-1;to=jss;break;
	case 3:	kou=iss;to=jss+1;break;
	case 4:	kou=iss+1;to=jss;break;
	}
	h[iss][jss] = h[kou][to];
	h[kou][to]	= 0;
    }
    public int cal_pf(int q,double w[],int p[][]) {
	int a=1;
	switch(dt.s_method) {
	case 1: w[0]=dt.hukasa[q][0];break;
	case 2:
	    // Method 2 prefers the deepest state but rejects moves from depth dt.max_depth or more.
	    if(dt.hukasa[q][0] < dt.max_depth) {
		w[0]=(-1)*dt.hukasa[q][0];break;
	    }
	    else a=0;	
	    break;
	case 3:
	    // 位置の違うコマの数
	    int sum=0;
	    // E.g. against goal 1 2 3/8 0 4/7 6 5, board 1 2 3/8 4 0/7 6 5 has just tile 4 misplaced,
	    // so from depth 0 the score is 1.
	    for(int gi=0;gi<3;gi++)
		for(int gj=0;gj<3;gj++)
		    if((p[gi][gj] != 0) && (p[gi][gj] != dt.g[gi][gj]))
			sum++;
	    w[0]=dt.hukasa[q][0] + sum;
	    break;
	case 4:
	    // 距離の和と並び順による評価
	    int kk=0;
	    for(int gi=0;gi<3;gi++) {
		for(int gj=0;gj<3;gj++) {
		    if(p[gi][gj] != 0) {
			int ff=0;
			for(int gk=0;gk<3 && ff==0;gk++) {
			    for(int gl=0;gl<3 && ff==0;gl++) {
				if(p[gi][gj]==dt.g[gk][gl]) { 
				    kk+=(Math.abs(gk-gi))+(Math.abs(gl-gj));
				    ff=1;
				}
			    }
			}
			// Centre tile costs 1; any other costs 2 unless the next cell clockwise round the
			// border holds the next number, 8 wrapping to 1.
			int kt=2;
			if(gi==1 && gj==1)  kt=1;
			else {
			    int iw,jw;
			    if(gi==0) {
				if(gj==2) { iw=1;jw=2;}
				else { iw=gi;jw=gj+1;}
			    } else if(gi==1) {
				if(gj==0) { iw=0;jw=0;}
				else { iw=2;jw=2;}
			    } else {
				if(gj==0) { iw=1;jw=0;}
				else { iw=gi;jw=gj-1;}
			    }
			    if(p[gi][gj]==8) {
				if(p[iw][jw]==1) kt=0;
			    } else {
				if(p[iw][jw]==p[gi][gj]+1) kt=0;
			    }
			}
			kk+=3*kt;
		    }
		}
	    }
	    w[0]=dt.hukasa[q][0] + kk;
	    break;
	default:
	    w[0]=dt.hukasa[q][0];
	    break;
	}
	return a;
    }
    public void p_pattern(int s) {
	for(int i=2;i>=0;i--) {
	    String spa="   ";
	    for(int j=0;j<3;j++) {
		spa=spa+Integer.toString(dt.pattern[s][i][j]);
	    }
	    spa+="\n";
	    text.insert(spa,0);
	}
	String spa="状態番号 "+Integer.toString(s)+"  深さ＝ "+Integer.toString((int)dt.hukasa[s][0])+"  評価＝ "+Integer.toString((int)dt.hukasa[s][1]);
	spa+="\n";	
	text.insert(spa,0);
    }
    class WinEnd extends WindowAdapter {
	public void windowClosing(WindowEvent e) {
	    et.setVisible(false);
	}
    }   
}
