/*
 * Keeps an ordered list of crossword pages, each also added to this panel, with a white blank page
 * at index 0 that starts as the current page. displayPage swaps pages by hiding the current one
 * and showing the one requested.
 */
package com.norlerix.crossword;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

public class CrossWordBook extends JPanel {
	public Vector pages = new Vector();
	protected CrosswordPage currentPage;

public CrossWordBook() {
	setLayout(new BorderLayout());
	JPanel blankPanel = new JPanel();
	blankPanel.setBackground(Color.white);
	CrosswordPage blankPage = new CrosswordPage(blankPanel);
	addPage(blankPage);
	currentPage = (CrosswordPage)pages.elementAt(0);
	setBackground(Color.darkGray);
	}

public void addPageToContainer (CrosswordPage page) {
	add(page);
	}

public CrosswordPage getCurrentPage() {
	return currentPage;
	}
public void setCurrentPage(CrosswordPage currentPage) {
	this.currentPage = currentPage;
	}

public void addPage(CrosswordPage page) {
	pages.addElement(page);
	addPageToContainer(page);
	}

public Enumeration getPages() {
	return pages.elements();
	}

	public Vector getPageVector() {
		return pages;
	}


/**
 * Index 0 and numbers at or past the page count are ignored, so only pages 1 to size-1 can be
 * shown; asking for the current page changes nothing.
 */
public void displayPage (int pageNumber,Rectangle bounds) {
	if (pageNumber<1 || pageNumber>=pages.size()) {
		return;
		}
	CrosswordPage requestedPage = (CrosswordPage)pages.elementAt(pageNumber);
	if (currentPage!=requestedPage)  {
		currentPage.hidePage();
		currentPage = requestedPage;
		currentPage.displayPage();
		}
	}
}
