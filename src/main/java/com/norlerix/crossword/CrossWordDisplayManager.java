/*
 * Builds a crossword viewer in a host panel: a book of pages above a bar of start, stop, choose
 * and paging buttons. Start reloads the entries from the XML element, if there is one, and runs a
 * CrosswordGenerator given this manager. createBoard turns a solved grid into a new page and shows
 * it. Paging moves pageIndex over the book, where index 0 is the blank page. Choose writes the
 * shown page's entries back into the element.
 */
package com.norlerix.crossword;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;

public class CrossWordDisplayManager{
	protected JPanel hostPanel;
	private JPanel contentPane;
	private XYLayout contentLayout = new XYLayout();
	private JPanel buttonPanel = new JPanel();
	private JButton nextButton = new JButton();
	private JButton chooseButton = new JButton();
	private XYLayout buttonLayout = new XYLayout();
	private JButton previousButton = new JButton();
	private JPanel CrossWordPanel = new JPanel();
	private JButton startButton = new JButton();
	private JButton stopButton = new JButton();
	private JLabel statusLabel = new JLabel();
	protected Vector crossWords;
	protected CrossWordBook book = new CrossWordBook();
	protected int pageIndex = 0;
	protected JPanel currentPanel;
	protected Element element;
	private CrosswordGenerator generator;

	/**
	 * Any exception thrown while building the components is caught and dropped, so construction
	 * always completes.
	 */
	public CrossWordDisplayManager(Element e, JPanel panel, Vector crosswords) {
		this.hostPanel = panel;
		this.crossWords = crosswords;
		this.element = e;

		try {
			jbInit();
		} catch(Exception ex) {
		}
	}
//Component initialization
	private void jbInit() throws Exception  {
		// The host panel itself becomes the content pane; it gets an XYLayout and is fixed at 615
		// by 340, the same size as the panel that holds the book.
		contentPane = hostPanel;
		buttonPanel.setLayout(buttonLayout);
		buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		buttonPanel.setBackground(Color.lightGray);
		contentPane.setLayout(contentLayout);

		nextButton.setBackground(Color.lightGray);
		nextButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		nextButton.setText(">");
		chooseButton.setText("Choose This Crossword");
		chooseButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseButton_actionPerformed(e);
			}
		});
		buttonPanel.setBackground(new Color(236, 223, 255));
		nextButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextButton_actionPerformed(e);
			}
		});
		previousButton.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 14));
		previousButton.setText("<");
		previousButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				previousButton_actionPerformed(e);
			}
		});
		previousButton.setBackground(Color.lightGray);
		contentPane.setMaximumSize(new Dimension(615, 340));
		contentPane.setMinimumSize(new Dimension(615, 340));
		contentPane.setPreferredSize(new Dimension(615, 340));
		CrossWordPanel.setBackground(Color.blue);
		CrossWordPanel.setMaximumSize(new Dimension(615, 340));
		CrossWordPanel.setMinimumSize(new Dimension(615, 340));
		CrossWordPanel.setPreferredSize(new Dimension(615, 340));
		CrossWordPanel.setLayout(new BorderLayout());
		startButton.setText("Start");
		startButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startButton_actionPerformed(e);
			}
		});
		stopButton.setText("Stop");
		stopButton.setEnabled(false);
		stopButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopButton_actionPerformed(e);
			}
		});
		buttonPanel.add(nextButton, new XYConstraints(531, 6, 42, 28));
		buttonPanel.add(previousButton, new XYConstraints(485, 6, 42, 28));
		buttonPanel.add(chooseButton, new XYConstraints(296, 6, 181, 29));
		buttonPanel.add(startButton, new XYConstraints(14, 8, 70, 26));
		buttonPanel.add(stopButton, new XYConstraints(93, 8, 70, 26));
		contentPane.add(CrossWordPanel, new XYConstraints(11, 6, -1, -1));
		contentPane.add(buttonPanel, new XYConstraints(27, 354, 586, 46));
		statusLabel.setBackground(Color.blue);
		statusLabel.setVisible(true);
		statusLabel.setText("...not started");
		buttonPanel.add(statusLabel, new XYConstraints(185, 6, 62, 28));
		CrossWordPanel.add(book);

			// At this point pageIndex is 0 and the book holds only its blank page, so both paging
			// buttons start disabled.
			updateNavigation();


	}

	void startButton_actionPerformed(ActionEvent e) {
		// A run still going is stopped first, so only one generator adds pages.
		stopButton_actionPerformed(e);
		getCrossWords();
		// Paging is turned off after the stop call because that call may have turned it back on
		// through updateNavigation.
		nextButton.setEnabled(false);
		previousButton.setEnabled(false);
		generator = new CrosswordGenerator(crossWords, this);
		generator.start();
		statusLabel.setText("...starting");
		stopButton.setEnabled(true);
	}

	void stopButton_actionPerformed(ActionEvent e) {
		if (generator != null) {
			// The generator field is kept after stopping, so a later stop or start joins the
			// thread that has already ended, and that join returns at once.
			generator.stop();
			// Paging comes back once the generator has ended, so the boards made can be browsed.
			try {generator.join();} catch(InterruptedException ie){}
			updateNavigation();
		}
	}

	 /**
	  * Serializes the page being shown, not the newest one, as markup text whose 11 by 20 size
	  * matches the grid createSquares lays out. Placed entries are written in a first pass and the
	  * rest as orphans in a second, so every crossword element comes before every orphan.
	  */
	 void chooseButton_actionPerformed(ActionEvent e) {
		 CrosswordPage currentPage = book.getCurrentPage(); // get the current crossword page only
		 Vector crossWords = currentPage.getCrossWords(); // get its associated Vector of Crosswords
		 String word = "";
		 String hint = "";
		 String link = "";
		 String orientation = "";
		 // Words, hints and links are escaped, so their own markup characters stay text.
		 XMLOutputter markup = new XMLOutputter();
		 String childElementStr = "<crosswords rowCount=\"11\" colCount=\"20\">";

		 for (int i=0;i<crossWords.size();i++) {
			 Crossword crossWord = (Crossword)crossWords.elementAt(i);
			 // An entry counts as placed only when both coordinates are 0 or more; for example
			 // column 3, row 5, across yields column 3, row 5 and orientation horiz.
			 if (crossWord.position.column>=0 && crossWord.position.row>=0) {
				 // It has been placed
				 childElementStr = childElementStr + "<crossword>";
				 childElementStr = childElementStr + ("<word>" + markup.escapeElementEntities(crossWord.getWord()) + "</word>");
				 childElementStr = childElementStr + ("<hint>" + markup.escapeElementEntities(crossWord.getHint()) + "</hint>");
				 childElementStr = childElementStr + ("<link>" + markup.escapeElementEntities(crossWord.getLink()) + "</link>");
				 childElementStr = childElementStr + ("<column>" + crossWord.position.column + "</column>");
				 childElementStr = childElementStr + ("<row>" + crossWord.position.row + "</row>");
				// An across word is written as horiz; every other orientation is written as vert.
				if (crossWord.orientation==Crossword.HORIZONTAL)
					orientation = "horiz";
				else
					orientation = "vert";
				 childElementStr = childElementStr + ("<orientation>" +orientation +  "</orientation>");
				 childElementStr = childElementStr + "</crossword>";
			 }
} // for

		 for (int i=0;i<crossWords.size();i++) {
			 Crossword crossWord = (Crossword)crossWords.elementAt(i);
			 // This test is the exact complement of the placed test, so each entry is written
			 // once.
			 if (crossWord.position.column<=-1 || crossWord.position.row<=-1) {
				 // It has been not placed (orphan)
				 childElementStr = childElementStr + "<orphan>";
				 childElementStr = childElementStr + ("<word>" + markup.escapeElementEntities(crossWord.getWord()) + "</word>");
				 childElementStr = childElementStr + ("<hint>" + markup.escapeElementEntities(crossWord.getHint()) + "</hint>");
				 childElementStr = childElementStr + ("<link>" + markup.escapeElementEntities(crossWord.getLink()) + "</link>");
				 childElementStr = childElementStr + "</orphan>";
			 }
			} // for
			childElementStr = childElementStr + "</crosswords>";
			// The whole string is stored as the element's text content rather than parsed into
			// child elements; with no element the result is dropped.
			if (element!=null) element.setText(childElementStr);

	}

	/**
	 * pageIndex moves before the book is asked, and the book ignores index 0. Because previous is
	 * disabled at index 1, clicking it on page 2 shows page 1 and stops there.
	 */
	void previousButton_actionPerformed(ActionEvent e) {
		book.displayPage(--pageIndex,CrossWordPanel.getBounds());
		updateNavigation();
	}

	void nextButton_actionPerformed(ActionEvent e) {
		book.displayPage(++pageIndex,CrossWordPanel.getBounds());
		updateNavigation();
	}

	/**
	 * Echoes the grid to standard output, lays squares on a new hidden panel, waits one second,
	 * then wraps that panel in a page with its entries, placed and total counts and the status
	 * label, adds it to the book and shows it.
	 */
	public void createBoard (Vector crossWords,char [][] virtualCrossWord){
		displayVirtualCrossword(virtualCrossWord);
		currentPanel = new JPanel();
		currentPanel.setOpaque(true);
		currentPanel.setBackground(Color.darkGray);
		currentPanel.setBounds(CrossWordPanel.getBounds());
		currentPanel.setVisible(false);
		currentPanel.setLayout(new XYLayout());
		currentPanel.setDoubleBuffered(true);
		createSquares (virtualCrossWord);
		try {Thread.sleep(1000);} catch(InterruptedException ie){}
		CrosswordPage page = new CrosswordPage(currentPanel);
		page.setCrossWords(crossWords);
		page.numberPlaced=calcHowManyWordsPlaced(crossWords);
		page.totalNumber=crossWords.size();
		page.setStatusComponent(statusLabel);
		book.addPage(page);
		CrossWordPanel.invalidate();
		CrossWordPanel.validate();

		// Shows the page just added, the last one, wherever the user had paged to.
		pageIndex = book.pages.size()-1;
		book.displayPage(pageIndex,CrossWordPanel.getBounds());


	}

	/**
	 * Reads only the first 11 rows and 20 columns. Each cell that is not a space gets a 30 by 30
	 * square at x = column*30, y = row*30, so row 2, column 5 sits at 150, 60. Space cells leave
	 * null slots.
	 */
	public void createSquares(char[][] virtualCrossWord) {
		CrosswordLabel2 [][] fieldArray = new CrosswordLabel2 [11][20];
		for (int i=0;i<11;i++) {
			for (int j=0;j<20;j++) {
				if (virtualCrossWord [i][j]!=' ') {
					CrosswordLabel2 label = new CrosswordLabel2();
					label.setBackground(Color.white);
					label.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 12));
					label.setHorizontalAlignment(SwingConstants.CENTER);
					label.setVerticalAlignment(SwingConstants.CENTER);
					fieldArray[i][j]=label;


					currentPanel.add(label, new XYConstraints(j*30,i*30,30,30));
				}
			}
		}

		// The letters are filled in only after a two-second pause.
		try {Thread.sleep(2000);} catch(InterruptedException ie){}

		showSolution (virtualCrossWord,fieldArray);

	}

	/**
	 * Visits the same non-space cells that createSquares filled, so no null slot is read. A square
	 * whose text already matches the letter, ignoring case, turns green and any other square turns
	 * black; then every square gets its letter.
	 */
	public void showSolution(char[][] virtualCrossWord,CrosswordLabel2[][] fieldArray){
		for (int i=0;i<11;i++) {
			for (int j=0;j<20;j++ ) {
				if (virtualCrossWord[i][j]!=' '){
					CrosswordLabel2 label = fieldArray [i][j];

					if (label.getText().equalsIgnoreCase(String.valueOf(virtualCrossWord[i][j]))){
						label.setForeground (Color.green);
					}
					else {
						label.setForeground (Color.black);
					}
					label.setText(String.valueOf(virtualCrossWord[i][j]));

				 }
			}
		}


	}

	/**
	 * Previous needs index 2 or more because index 0 is the blank page. With the blank page and
	 * three boards the size is 4, so at index 3 previous is on and next is off.
	 */
	public void updateNavigation(){
		if (pageIndex>=2)  {
			previousButton.setEnabled(true);
		}
		if (pageIndex<2) {
			previousButton.setEnabled(false);
		}
		if (pageIndex<book.pages.size()-	1) {
			nextButton.setEnabled (true);
		}
		if (pageIndex>=book.pages.size()-1) {
			nextButton.setEnabled (false);
		}
	}

	/**
	 * All cells are printed row after row, with no line breaks between rows.
	 */
	public void displayVirtualCrossword(char[][] virtualCrossWord) {
		for (int i=0;i<virtualCrossWord.length;i++) {
			for (int j=0;j<virtualCrossWord[i].length;j++) {
				System.out.print(virtualCrossWord[i][j]);
			}
		}
	}

	/**
	 * Only the column is tested, so an entry counts as placed when its column is 0 or more.
	 */
	protected int calcHowManyWordsPlaced (Vector crosswords){
		int wordsPlaced=0;
		for (int i=0;i<crosswords.size();i++) {
			Crossword c = (Crossword)crosswords.elementAt(i);
			 if (c.position.column>-1){
				 wordsPlaced++;
			 }
	}
	return wordsPlaced;
	}

 /**
  * With an element present, the list read from its XML replaces the entries; otherwise the
  * constructor's list is kept.
  */
 protected void getCrossWords(){
	 if (element!=null) {
		 XMLTreeClimber climber = new XMLTreeClimber(element);
		 crossWords = climber.getCrossWords();
	 }
 }


}
