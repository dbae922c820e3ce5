/*
 * Clicks through the crossword screen that CrosswordManager.initialize builds into a bare panel,
 * then checks the CrossWordBook pages, the status label and the XML that result. The helpers
 * search the panel's component tree depth-first, find the live CrosswordGenerator among all
 * threads, and read a page's letters back from its laid-out labels. runToEnd joins the generator,
 * so assertions see a finished run.
 */
package com.norlerix.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdom.Document;
import org.jdom.Element;
import org.junit.Test;

/**
	The jobs as the program joins them: CrosswordManager.initialize on a panel, then the buttons.
*/
public class CrossWordDisplayManagerTest{

	/**
	 * JUnit makes a new instance for each test, so each panel starts empty.
	 */
	private JPanel panel = new JPanel();

	/**
	 * The first match in depth-first order wins. A null text matches any component of the type,
	 * and a given text is read through an AbstractButton cast.
	 */
	private Component find(Container container, Class type, String text){
		for(Component component : container.getComponents()){
			if(type.isInstance(component) && (text == null || text.equals(((AbstractButton)component).getText()))){
				return(component);
			}
			if(component instanceof Container){
				Component found = find((Container)component, type, text);
				if(found != null){
					return(found);
				}
			}
		}
		return(null);
	}

	private AbstractButton button(String text){
		return((AbstractButton)find(panel, AbstractButton.class, text));
	}

	private CrossWordBook book(){
		return((CrossWordBook)find(panel, CrossWordBook.class, null));
	}

	private String status(){
		return(((JLabel)find(button("Start").getParent(), JLabel.class, null)).getText());
	}

	/**
	 * Null when no generator thread is alive, as when a run has ended before the lookup.
	 */
	private CrosswordGenerator generator(){
		for(Thread thread : Thread.getAllStackTraces().keySet()){
			if(thread instanceof CrosswordGenerator && thread.isAlive()){
				return((CrosswordGenerator)thread);
			}
		}
		return(null);
	}

	private void runToEnd() throws InterruptedException{
		button("Start").doClick();
		CrosswordGenerator generator = generator();
		if(generator != null){
			generator.join();
		}
	}

	private CrosswordPage page(int index){
		return((CrosswordPage)book().pages.elementAt(index));
	}

	// Reads the letters back from the labels the page lays out, 30 pixels a square.
	private char[][] letters(CrosswordPage page){
		char[][] board = new char[11][20];
		for(char[] row : board){
			Arrays.fill(row, ' ');
		}
		// The page is never shown, so it is sized and laid out by hand to give its labels places.
		page.pagePanel.setSize(615, 340);
		page.pagePanel.doLayout();
		for(Component label : page.pagePanel.getComponents()){
			// A label at x 240, y 180 holds the letter for row 6, column 8.
			board[label.getY()/30][label.getX()/30] = ((JLabel)label).getText().charAt(0);
		}
		return(board);
	}

	@Test(timeout = 120000)
	public void startFillsBoardsFromTheBuiltInWords() throws Exception{
		new CrosswordManager().initialize(null, panel);
		runToEnd();
		// Paging back stops at index 1, so a size above 1 is taken to mean at least one board.
		assertTrue(book().pages.size() > 1);
		CrosswordPage last = (CrosswordPage)book().pages.lastElement();
		assertSame(last, book().getCurrentPage());
		assertEquals(last.numberPlaced + "/12", status());
		char[][] board = letters(last);
		for(Object o : last.getCrossWords()){
			Crossword word = (Crossword)o;
			// A column of -1 marks an unplaced word, which is skipped.
			for(int i = 0; word.position.column > -1 && i < word.getWord().length(); i++){
				boolean across = word.orientation == Crossword.HORIZONTAL;
				// A word placed across from row 6, column 8 has its letter 2 at [6][10].
				assertEquals(word.getWord(), word.getWord().charAt(i),
					board[word.position.row + (across ? 0 : i)][word.position.column + (across ? i : 0)]);
			}
		}
	}

	@Test(timeout = 120000)
	public void stopEndsTheGeneratorAndLetsTheBoardsBePaged() throws Exception{
		new CrosswordManager().initialize(null, panel);
		button("Start").doClick();
		CrosswordGenerator generator = generator();
		while(book().pages.indexOf(book().getCurrentPage()) < 2){
			Thread.sleep(50);
		}
		button("Stop").doClick();
		// This is checked right after the click, so Stop must end the thread before doClick
		// returns.
		assertFalse(generator.isAlive());
		assertTrue(button("<").isEnabled());
	}

	@Test(timeout = 120000)
	public void previousAndNextPageAndASecondRunEndsOnItsLastBoard() throws Exception{
		new CrosswordManager().initialize(null, panel);
		runToEnd();
		int last = book().pages.size() - 1;
		button("<").doClick();
		assertSame(page(last - 1), book().getCurrentPage());
		assertEquals(page(last - 1).numberPlaced + "/12", status());
		button(">").doClick();
		assertSame(page(last), book().getCurrentPage());
		while(button("<").isEnabled()){
			button("<").doClick();
		}
		assertSame(page(1), book().getCurrentPage());
		runToEnd();
		// A second run adds its boards after the first run's and shows the newest.
		assertTrue(book().pages.size() - 1 > last);
		assertSame(book().pages.lastElement(), book().getCurrentPage());
	}

	/**
	 * A null value leaves its input out, and such words are written below with a link of one
	 * space.
	 */
	private void addWord(Element config, String word, String hint, String link){
		Element optionpage = new Element("optionpage");
		optionpage.setAttribute("name", "Crossword");
		String[][] inputs = {{"Word", word}, {"Hint", hint}, {"Link", link}};
		for(String[] input : inputs){
			if(input[1] != null){
				Element element = new Element("input");
				element.setAttribute("name", input[0]);
				element.setText(input[1]);
				optionpage.addContent(element);
			}
		}
		config.addContent(optionpage);
	}

	@Test(timeout = 120000)
	public void startUsesTheConfigWordsAndChooseWritesTheShownBoard() throws Exception{
		Element config = new Element("config");
		addWord(config, "Bee", "Shares no letter", null);
		addWord(config, "Pacific", "The largest ocean", "http://example.org/pacific");
		addWord(config, "Indian", "South of India", null);
		addWord(config, "Arctic", "The northern ocean", null);
		Element extension = new Element("extension");
		config.addContent(extension);
		new Document(config);
		new CrosswordManager().initialize(extension, panel);
		runToEnd();
		assertTrue(book().pages.size() > 1);
		for(int i = 1; i < book().pages.size(); i++){
			assertEquals("[Bee, Pacific, Indian, Arctic]", page(i).getCrossWords().toString());
		}
		button("Choose This Crossword").doClick();
		// Placed words cross on shared letters. Pacific fills row 6 from column 7: its i at column
		// 10 meets Arctic's i, with Arctic running down from row 2, and its i at column 12 meets
		// Indian's i, with Indian running down from row 3. Bee shares no letter and becomes an
		// orphan.
		assertEquals("<crosswords rowCount=\"11\" colCount=\"20\">"
			+ "<crossword><word>Pacific</word><hint>The largest ocean</hint><link>http://example.org/pacific</link>"
			+ "<column>7</column><row>6</row><orientation>horiz</orientation></crossword>"
			+ "<crossword><word>Indian</word><hint>South of India</hint><link> </link>"
			+ "<column>12</column><row>3</row><orientation>vert</orientation></crossword>"
			+ "<crossword><word>Arctic</word><hint>The northern ocean</hint><link> </link>"
			+ "<column>10</column><row>2</row><orientation>vert</orientation></crossword>"
			+ "<orphan><word>Bee</word><hint>Shares no letter</hint><link> </link></orphan>"
			+ "</crosswords>", extension.getText());
	}
}
