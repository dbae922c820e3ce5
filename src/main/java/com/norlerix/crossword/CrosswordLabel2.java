/*
 * A Swing label shown as a white, opaque box with a thin black line border, carrying an index
 * string that callers set and read back.
 */
package com.norlerix.crossword;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class CrosswordLabel2 extends JLabel
{
	private String index;
	private Font defaultFont;
	private Color defaultColor;
	private Font smallFont = new Font("Serif", Font.BOLD, 10);

	public void setIndex(String index)
	{
		this.index = index;
	}

	public CrosswordLabel2(){
		setVisible(true);
		setBackground(Color.white);
		setOpaque(true);
		setBorder(BorderFactory.createLineBorder(Color.black));
	}

	public String getIndex()
	{
		return(index);
	}
}
