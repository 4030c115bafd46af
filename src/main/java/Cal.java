/*
 * Adds two integers: init lays out two input fields, an equals button and a result field, and
 * clicking the button writes the sum of the inputs into the third field.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Cal extends Applet implements ActionListener {
    Button bt;
    TextField tx1,tx2,tx3;

    public void init() {
	setLayout(new FlowLayout(FlowLayout.CENTER));
	setFont(new Font("ＭＳ 明朝",Font.PLAIN,16));
	setBackground( Color.white );
	tx1=new TextField(10);
	tx1.setBackground(new Color(0xEEFFEE));
	add(tx1);
	add(new Label(" ＋ "));
	tx2=new TextField(10);
	tx2.setBackground(new Color(0xEEFFEE));
	add(tx2);
	bt =new Button("＝");
	bt.addActionListener(this);
	add(new Label(" "));
	add(bt);
	add(new Label(" "));
	tx3=new TextField(10);
	tx3.setBackground(new Color(0xEEFFEE));
	add(tx3);

    }
    public void actionPerformed(ActionEvent e){
	// クリックされたオブジェクトの判定
	if (e.getSource() == bt) {
	    // 文字列からint 型への変換
	    int n1= Integer.parseInt(tx1.getText());
	    // Empty or non-numeric text makes parseInt throw NumberFormatException, so tx3 is not
	    // updated.
	    int n2= Integer.parseInt(tx2.getText());
	    // The int sum wraps on overflow, e.g. 2147483647 + 1 shows -2147483648.
	    tx3.setText(Integer.toString(n1+n2));
	}
    }
} //class
