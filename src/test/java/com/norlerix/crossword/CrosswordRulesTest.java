/*
 * Checks the placement rules one step at a time on hand-built 11 by 20 boards: where
 * requestPosition bids a word to cross a placed one, what evaluateFitInPuzzle refuses, how
 * foundNextWordFit ends or undoes its search, when placeWords throws, and which inputs
 * XMLTreeClimber keeps. Before each test, ABCDE is set across at row 6, column 8, as board() draws
 * it.
 */
package com.norlerix.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.jdom.Document;
import org.jdom.Element;
import org.junit.Before;
import org.junit.Test;

/**
	The rules the generator and the config reader rest on.
*/
public class CrosswordRulesTest{

	// A blank 11x20 board holding ABCDE across from row 6, column 8.
	private char[][] board(){
		char[][] board = new char[11][20];
		for(char[] row : board){
			Arrays.fill(row, ' ');
		}
		"ABCDE".getChars(0, 5, board[6], 8);
		return(board);
	}

	// ABCDE placed across as board() holds it, and QCR not yet placed.
	private Crossword across = new Crossword("ABCDE");
	private Crossword down = new Crossword("QCR");
	private Vector crossWords = new Vector(Arrays.asList(across, down));

	@Before
	public void placeAcross(){
		across.setOrientation(Crossword.HORIZONTAL);
		across.setPosition(new Cell(6, 8));
	}

	@Test
	public void requestPositionCrossesAPlacedWordEitherWay(){
		// QCR's C meets the C at column 10, so QCR runs down from row 5: Q at row 5, C at row 6, R
		// at row 7. The bid prints as row:column.
		assertEquals(3, down.requestPosition(crossWords, board()));
		assertEquals("5:10", down.bidPosition.toString());
		assertEquals(Crossword.VERTICAL, down.orientation);

		// The same crossing turned round: QCR across over ABCDE down from row 4, column 9.
		char[][] turned = new char[11][20];
		for(int row = 0; row < 11; row++){
			for(int column = 0; column < 20; column++){
				turned[row][column] = (column == 9 && row >= 4 && row < 9) ? "ABCDE".charAt(row - 4) : ' ';
			}
		}
		across.setOrientation(Crossword.VERTICAL);
		across.setPosition(new Cell(4, 9));
		assertEquals(3, down.requestPosition(crossWords, turned));
		// ABCDE's C is now at row 6, column 9, and QCR's C sits at its index 1, so QCR starts one
		// column left, at 6:8.
		assertEquals("6:8", down.bidPosition.toString());
		assertEquals(Crossword.HORIZONTAL, down.orientation);
	}

	@Test
	public void evaluateFitInPuzzleRefusesClashesNeighboursAndTheEdge(){
		Cell start = new Cell(5, 10);
		Cell crossing = new Cell(6, 10);
		// This is the same fit as the bid above, and it scores the same 3.
		assertEquals(3, down.evaluateFitInPuzzle("QCR", "ABCDE", board(), start, Crossword.HORIZONTAL, crossing));

		char[][] clash = board();
		clash[7][10] = 'Z';
		// R's square, row 7, column 10, already holds another letter.
		assertEquals(0, down.evaluateFitInPuzzle("QCR", "ABCDE", clash, start, Crossword.HORIZONTAL, crossing));

		char[][] beside = board();
		beside[7][11] = 'Z';
		// A letter touching R's square from the side refuses the fit.
		assertEquals(0, down.evaluateFitInPuzzle("QCR", "ABCDE", beside, start, Crossword.HORIZONTAL, crossing));

		Crossword tooLong = new Crossword("QCRSTU");
		// QCRSTU from row 5 ends on row 10, the board's last row, and is refused.
		assertEquals(0, tooLong.evaluateFitInPuzzle("QCRSTU", "ABCDE", board(), start, Crossword.HORIZONTAL, crossing));
	}

	@Test
	public void searchEndsOnAFullBoardAndUndoesAFailedBranch(){
		CrosswordGenerator generator = new CrosswordGenerator(crossWords, null);
		// No board beats this record, so no page is made and no display is needed.
		generator.bestNumberOfWordsPlaced = 99;
		// QCR crosses ABCDE, so every word gets placed and the search ends true.
		assertTrue(generator.foundNextWordFit(crossWords, board()));

		// ZZZ shares no letter, so placing QCR fails and must be taken back.
		down.setPosition(new Cell());
		crossWords.add(new Crossword("ZZZ"));
		char[][] board = board();
		assertFalse(generator.foundNextWordFit(crossWords, board));
		// The board passed in matches board() again, so QCR's letters were erased, and QCR itself
		// is unplaced.
		assertTrue(Arrays.deepEquals(board(), board));
		assertEquals(-1, down.position.column);
	}

	@Test(expected = CrosswordNotFoundException.class)
	public void placeWordsThrowsWhenNoWordFitsAcross() throws Exception{
		Vector tooLong = new Vector();
		tooLong.add(new Crossword("ABCDEFGHIJKLMNOPQRS"));
		// A 19-letter word on 20 columns still fits nowhere, so placeWords throws
		// CrosswordNotFoundException.
		new CrosswordGenerator(tooLong, null).placeWords(tooLong, new char[11][20]);
	}

	private Element input(String name, String text){
		Element input = new Element("input");
		input.setAttribute("name", name);
		input.setText(text);
		return(input);
	}

	@Test
	public void treeClimberTakesOnlyCrosswordOptionpages(){
		Element config = new Element("config");
		new Document(config);
		config.addContent(input("Word", "BeforeAnyPage"));
		Element other = new Element("optionpage");
		other.setAttribute("name", "Colours");
		config.addContent(other);
		Element page = new Element("optionpage");
		page.setAttribute("name", "Crossword");
		page.addContent(input("Word", "First"));
		page.addContent(input("Word", "Second"));
		page.addContent(input("Hint", "A hint"));
		page.addContent(input("Link", "A link"));
		config.addContent(page);

		// The climber is given only the Crossword page. Its result holds neither the input before
		// any optionpage nor anything from the Colours page. Of the page's two Word inputs, only
		// the later one is kept, together with the page's hint and link.
		Vector crossWords = new XMLTreeClimber(page).getCrossWords();
		assertEquals(1, crossWords.size());
		Crossword word = (Crossword)crossWords.elementAt(0);
		assertEquals("Second", word.getWord());
		assertEquals("A hint", word.getHint());
		assertEquals("A link", word.getLink());
	}
}
