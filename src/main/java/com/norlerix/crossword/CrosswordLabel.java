package com.norlerix.crossword;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;

public class CrosswordLabel extends Label
{
	private String index;
	private Font defaultFont;
	private Color defaultColor;
	private Font smallFont = new Font("Serif", Font.BOLD, 10);

	public void setIndex(String index)
	{
		this.index = index;
	}

	public String getIndex()
	{
		return(index);
	}

	public void paint(Graphics g)
	{
		//Save the current font and color, restore them at the end
		defaultFont = g.getFont();
		defaultColor = g.getColor();

		int x = 1;
		int y = 1;
		int width = this.getBounds().width;
		int height = this.getBounds().height;

		g.drawRect(x, y, width-2, height-2);
		g.setFont(smallFont);
		g.setColor(Color.blue);

		//Print in the top left corner
		if(index != null)
		{
			// The index is drawn at x 5 with baseline 10, and nothing is drawn while it is null.
			g.drawString(index, 5, 10);
		}


		//Reset to the original font and color
		g.setFont(defaultFont);
		g.setColor(defaultColor);
		super.paint(g);
	}
}
