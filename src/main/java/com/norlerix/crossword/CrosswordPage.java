/*
 * Wraps a supplied panel in a BorderLayout container that stays hidden until displayPage is
 * called. The page also holds its word vector and a label for placed/total counts. displayPage
 * lays the panel out again, shows the container and the panel, and writes the counts to the status
 * label. hidePage hides both.
 */
package com.norlerix.crossword;

import com.norlerix.jet.paging.Chapter;
import com.norlerix.jet.paging.Page;
import com.norlerix.jet.paging.PageEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
	The crossword page, a container wrapping the page panel.
*/
public class CrosswordPage extends Container
{
	protected JPanel pagePanel;
	protected Page page;
	protected Chapter chapter;
	protected Vector crossWords;
	protected String message = "";
	protected int numberPlaced = 0;
	protected int totalNumber = 0;
	protected JLabel statusComponent = new JLabel();

	public CrosswordPage(JPanel pagePanel){
		this.pagePanel = pagePanel;
		setLayout(new BorderLayout());
		// Sets a floor of 615x340 for the panel under layout.
		pagePanel.setMinimumSize(new Dimension(615, 340));
		add(pagePanel);
		setVisible(false);
		pagePanel.setOpaque(true);
	}

	public void addComponent(Component component){
		pagePanel.add(component);
	}

	public void addComponent(Component component, int index){
		pagePanel.add(component, index);
	}

	/**
	 * The container and the panel get the same rectangle, then the panel is laid out again for the
	 * new size.
	 */
	public void setPageSize(Rectangle rectangle){
		this.setBounds(rectangle);
		pagePanel.setBounds(rectangle);
		pagePanel.invalidate();
		pagePanel.validate();
		this.repaint();
	}

	public void displayPage(){
		pagePanel.invalidate();
		pagePanel.validate();
		this.setVisible(true);
		pagePanel.setVisible(true);
		// With numberPlaced 7 and totalNumber 12 the label reads "7/12". This class only reads
		// these counts and never changes them.
		statusComponent.setText("" + numberPlaced + "/" + totalNumber);
		this.repaint();
	}

	public void hidePage(){
		this.setVisible(false);
		pagePanel.setVisible(false);
	}

	public void pageChange(PageEvent pageEvent){
	}

	public void setCrossWords(Vector crossWords){
		this.crossWords = crossWords;
	}

	public Vector getCrossWords(){
		return(this.crossWords);
	}

	/**
	 * After this call, displayPage writes the counts to the caller's label, not to the one made
	 * with the page.
	 */
	public void setStatusComponent(JLabel label){
		statusComponent = label;
	}
}
