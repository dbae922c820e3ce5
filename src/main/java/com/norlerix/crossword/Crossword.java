package com.norlerix.crossword;

import java.util.Vector;

/**
	This represents an individual word
*/
public class Crossword{


	/**
	 * Orientation codes. evaluateFitInPuzzle and foundBadAdjacentSquares take the orientation of
	 * the word already on the board, so the incoming word runs the other way.
	 */
	static final int HORIZONTAL=0; //across
	static final int VERTICAL=1; //down

	protected String word=" ";
	protected int points = 0;
	protected int orientation;
	/**
	 * Placed words have a column above -1. The generator treats a column of -1 or less as not yet
	 * placed.
	 */
	public Cell position;
	/**
	 * After a winning bid the generator calls setPosition(bidPosition), so position and
	 * bidPosition become the same object. requestPosition writes into bidPosition, so it must only
	 * run while the word is unplaced, or it would move the placed word.
	 */
	public Cell bidPosition = new Cell(); //the position the word has bid on (not yet won the bid)
	protected String index; //the index number of the word, relative to the others
	/**
	 * Set only by the side-of-cell checks in foundBadAdjacentSquares. The start and end checks
	 * reject without updating it, so it can hold an older cell.
	 */
	protected Cell offendingCell;
	protected boolean backOff = false;
	public Cell matchingCharacter;

	// The user hint for the word
	protected String hint = " ";
	
	// In hypertextual applications, a string containing a URL that is followed when clicked up on
	protected String link = " ";

	public Crossword(){
		position = new Cell();
	}

	public Crossword(String word){
		this.word = word;
		position = new Cell();
	}

	public Crossword(String word, String hint)
	{
		this.word = word;
		position = new Cell();
		this.hint = hint;
	}

	public Crossword(String word, String hint, String link)
	{
		this.word = word;
		position = new Cell();
		this.hint = hint;
		this.link = link;
	}

	/**
		Indicates the number of this word relative to the other words
	*/
	public void setIndex(String index){
		this.index = index;
	}

	/**
		Indicates the number of this word relative to the other words
	*/
	public String getIndex(){
		return(index);
	}

	// Sets the user hint
	public void setHint(String hint)
	{
		this.hint = hint;
	}

	// Returns the user hint
	public String getHint()
	{
		return(hint);
	}

	public void setWord(String word){
		this.word = word;
	}

	public String getWord()
	{
		return(word);
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public String getLink()
	{
		return(link);
	}

	public int getPoints(){
		return(points);
	}

	public void setPoints(int points){
		this.points = points;
	}

	public void setOrientation(int orientation){
		this.orientation = orientation;
	}

	public void setPosition(Cell position){
		this.position = position;
	}

	/* Finds a valid position to write on the crossWord and stores it in bidPosition.
		Returns the points of the bid; if the points returned is 0, then there is no position on
		the board
	*/
	public int requestPosition(Vector crossWords, char[][] virtualCrossWord){
		// Tries every crossing of this word with every placed word. Each accepted fit overwrites
		// the one before, so the result is the last fitting crossing found, not the best scoring
		// one. Returns 0 when nothing fits, and bidPosition then keeps its old value.
		points = 0;
		Cell matchingPosition = new Cell();
		Cell temporaryPosition = new Cell();
		for(int i=0; i < crossWords.size(); i++){
			int placementPoints=0;
			String otherWord = ((Crossword) crossWords.elementAt(i)).getWord();
			//If the word has been placed (if the column=-1, it's not yet been place)
			if (((Crossword) crossWords.elementAt(i)).position.column > -1){
				// Never crosses a placed word spelled the same as this one.
				for (int j=0; j < otherWord.length() && !otherWord.equals(this.word); j++){
					//Check for each character in the word
					for (int k=0; k < this.word.length(); k++){
						if (otherWord.charAt(j) == this.word.charAt(k)){
							//if the word already placed is across
							if (((Crossword) crossWords.elementAt(i)).orientation==Crossword.HORIZONTAL){
								//place the incoming word down, crossing at the matching character
								temporaryPosition.column = ((Crossword) crossWords.elementAt(i)).position.column + j;
								// Example: the other word runs across from row 6, column 8, and
								// its letter j=2 matches this word's letter k=1. This word then
								// goes down from row 5, column 10, so its second letter lands on
								// row 6, column 10.
								temporaryPosition.row=((Crossword) crossWords.elementAt(i)).position.row - k;
								//this matching position is the position of the matching character
								//Keep the index of the matching to weed out bad possibilities
								matchingPosition.column = ((Crossword) crossWords.elementAt(i)).position.column + j;
								matchingPosition.row=((Crossword) crossWords.elementAt(i)).position.row;
							}else{
								//place the incoming word across, crossing at the matching character
								temporaryPosition.column = ((Crossword) crossWords.elementAt(i)).position.column - k;
								// Mirror case: the other word runs down, so this word starts k
								// columns to the left of it, on the row of the other word's letter
								// j.
								temporaryPosition.row=((Crossword) crossWords.elementAt(i)).position.row + j;
								//this matching position is the position of the matching character
								matchingPosition.column = ((Crossword) crossWords.elementAt(i)).position.column;
								matchingPosition.row=((Crossword) crossWords.elementAt(i)).position.row + j;
							}

							// The orientation passed is the existing word's, not this word's.
							placementPoints = evaluateFitInPuzzle(this.word, otherWord, virtualCrossWord, new Cell(temporaryPosition), ((Crossword) crossWords.elementAt(i)).orientation, new Cell(matchingPosition));
							if (placementPoints > 0)
							{
								//The bid has been accepted
								this.points = placementPoints;
								//store this position in bidPosition (after the bid is accepted this becomes the new position)
								this.bidPosition.column = temporaryPosition.column;
								this.bidPosition.row = temporaryPosition.row;
								//set the orientation
								//if the first word pos was H, then the second is V
								if(((Crossword) crossWords.elementAt(i)).orientation==Crossword.HORIZONTAL)
								{
									//place the incoming word down
									this.orientation = Crossword.VERTICAL;
								}else{
									//place the incoming word across
									this.orientation = Crossword.HORIZONTAL;
								}
							}
						}
					}
				}
			}

		}
		return(points);
	}



	/**
		Does the incoming word, placed across the orientation of the existing word,
		fit on the puzzle? The incoming word's placement is relative
		to an existing word (with a matching character)
	*/
	public int evaluateFitInPuzzle(String word, String otherWord, char[][] virtualCrossWord, Cell startPosition, int orientation, Cell matchedPosition){
		// The board is 11 rows by 20 columns. Any rejection returns 0, and so does a fit that
		// shares no letter already on the board.
		int tempPoints=0;
		int row = startPosition.row;
		int column = startPosition.column;

		switch (orientation){
			case Crossword.VERTICAL:
			{
				// The incoming word runs across. It is accepted only if column + length is at most
				// 19, so its last letter is at most column 18. For example, 5 letters starting at
				// column 14 pass and starting at column 15 fail.
				if (column+word.length() > 19)
				{
					return(0);
				}
				if (column < 0 || column > 19 || row < 0 || column+word.length() > 19)
				{
					return(0);
				}
				for(int i=0; i < word.length(); i++)
				{
					if (virtualCrossWord[row][column+i] == word.charAt(i) || virtualCrossWord[row][column+i] == ' ')
					{
						// Neighbours are checked for every cell of the word, blank or shared,
						// apart from the crossing cell.
						if (foundBadAdjacentSquares(word, startPosition, matchedPosition, new Cell(row, column+i), Crossword.VERTICAL, virtualCrossWord))
						{
							return(0);
						}else{
							if (virtualCrossWord[row][column+i] == word.charAt(i))
							{
								//The number of points awarded is the number of matching characters
								tempPoints++;
							}
						}
					}else{
						return(0);
					}

				}//for
				break;
			}
			case Crossword.HORIZONTAL:
			{
				// The incoming word runs down. Row + length must be at most 10, so the last letter
				// is at most row 9. foundBadAdjacentSquares relies on this limit to keep its array
				// indices on the board.
				if (column < 0 || column > 19 || row < 0 || row+word.length()>10)
				{
					return(0);
				}

				for(int i=0; i < word.length(); i++)
				{
					if (virtualCrossWord[row+i][column] == word.charAt(i) || virtualCrossWord[row+i][column] == ' ')
					{
						if (foundBadAdjacentSquares(word, startPosition, matchedPosition, new Cell(row+i, column), Crossword.HORIZONTAL, virtualCrossWord))
						{
							return(0);
						}else{
							if (virtualCrossWord[row+i][column] == word.charAt(i))
							{
								//The number of points awarded is the number of matching characters
								tempPoints++;
							}
						}
					}else{
						return(0);
					}
				}//for
			}
		}

		//Any fitting placement is worth the length of the word
		if (tempPoints > 0) {
			// The score is the full word length, e.g. 6 for a six-letter word, however many
			// letters it shares.
			tempPoints = getWord().length();
		}

		return(tempPoints);
	}
/**
	Return if bad adjacent squares found.
	The incoming word fails the test if there is a letter beside the current
	square (unless it is the matching cell between the two words)
	It also fails if there is a letter beside the first position
	or on the square immediately after the end of the word
*/
	public boolean foundBadAdjacentSquares(String word, Cell startPosition, Cell matchedPosition, Cell currentPosition, int existingWordOrientation, char[][] virtualCrossWord)
	{
		// The crossing cell is exempt, because its neighbours are letters of the word being
		// crossed.
		if (matchedPosition.equals(currentPosition) == true)
		{
			//This is where the cell match occured, ignore adjacent cells at this match
			return(false);
		}

		//First check for letters beside the current position
		switch (existingWordOrientation){
			case Crossword.HORIZONTAL:
			{
				// Here the incoming word runs down, so its left and right neighbours must be
				// blank. Columns 0 and 19 check only the side that exists on the 20-column board.
				if(currentPosition.column > 0 && currentPosition.column < 19)
				{
					if (virtualCrossWord[currentPosition.row][currentPosition.column+1] != ' ')
					{
						offendingCell = new Cell(currentPosition.row, currentPosition.column+1);
						return(true);
					}
					if (virtualCrossWord[currentPosition.row][currentPosition.column-1] != ' ')
					{
						offendingCell = new Cell(currentPosition.row, currentPosition.column-1);
						return(true);
					}
				}else if(currentPosition.column > 0){
					//If this is on the the right edge of the crossword then check to the left
					if (virtualCrossWord[currentPosition.row][currentPosition.column-1] != ' ')
					{
						offendingCell = new Cell(currentPosition.row, currentPosition.column-1);
						return(true);
					}
				}else{
					//If this is on the the left edge of the crossword then check to the right
					if (virtualCrossWord[currentPosition.row][currentPosition.column+1] != ' ')
					{
						offendingCell = new Cell(currentPosition.row, currentPosition.column+1);
						return(true);
					}
				}
				break;
			}
			case Crossword.VERTICAL:
			{
				// Here the incoming word runs across, so the cells above and below must be blank.
				// Row 0 checks only below, and row 10 only above.
				if(currentPosition.row > 0 && currentPosition.row < 10)
				{
					if (virtualCrossWord[currentPosition.row+1][currentPosition.column] != ' ')
					{
						offendingCell = new Cell(currentPosition.row+1, currentPosition.column);
						return(true);
					}
					if (virtualCrossWord[currentPosition.row-1][currentPosition.column] != ' ')
					{
						offendingCell = new Cell(currentPosition.row-1, currentPosition.column);
						return(true);
					}
				}else if(currentPosition.row > 0){
					//If this is on the the bottom edge of the crossword then check above
					if (virtualCrossWord[currentPosition.row-1][currentPosition.column] != ' ')
					{
						offendingCell = new Cell(currentPosition.row-1, currentPosition.column);
						return(true);
					}
				}else{
					//If this is on the the top edge of the crossword then check below
					if (virtualCrossWord[currentPosition.row+1][currentPosition.column] != ' ')
					{
						offendingCell = new Cell(currentPosition.row+1, currentPosition.column);
						return(true);
					}
				}
				break;
			}
		}

		//Check for letters adjacent to the start and end of the incoming word
		switch (existingWordOrientation){
			// These checks use startPosition and this word's length rather than currentPosition.
			// They reject without setting offendingCell.
			case Crossword.HORIZONTAL:
			{
				//Check above the start position
				if (startPosition.row > 0)
				{
					if(virtualCrossWord[startPosition.row-1][startPosition.column] != ' ')
					{
						return(true);
					}
				}
				//Check first position past end of word
				if (startPosition.row + (this.getWord().length()-1) < 11)
				{
					if (virtualCrossWord[startPosition.row+this.getWord().length()][startPosition.column] != ' ')
					{
						return(true);
					}
				}
				break;
			}
			case Crossword.VERTICAL:
			{
				//Check left of the start position
				if (startPosition.column > 0)
				{
					if(virtualCrossWord[startPosition.row][startPosition.column-1] != ' ')
					{
						return(true);
					}
				}
				//Check first position past end of word
				if (startPosition.column + (this.getWord().length()-1) < 20)
				{
					if (virtualCrossWord[startPosition.row][startPosition.column+this.getWord().length()] != ' ')
					{
						return(true);
					}
				}
				break;
			}
		}
		return(false);
	}


	/**
		Returns the word
	*/
	public String toString(){
		return(getWord());
	}

	public boolean isMemberCell(Cell cell){
		switch (this.orientation){
			case Crossword.HORIZONTAL:
			{
				// Bounds are inclusive: a 5-letter word across from column 3 covers columns 3 to
				// 7.
				if (cell.row==this.position.row && cell.column>=this.position.column && cell.column<=this.position.column+this.getWord().length()-1)
				{
					return(true);
				}
				break;
			}
			case Crossword.VERTICAL:
			{
				if (cell.column==this.position.column && cell.row>=this.position.row && cell.row<=this.position.row+this.getWord().length()-1)
				{
					return(true);
				}
				break;
			}
		}
		return(false);
	}

	public void setBackOff(boolean status){
		this.backOff = status;
	}

	/**
		Returns a copy with the word, hint, link, position and orientation of this object
	*/
	public Object clone()
	{
		// Points, index, bidPosition and backOff are not copied. The copy gets its own new Cell,
		// so moving it leaves this word's position alone.
		Crossword clonedCrossWord = new Crossword(getWord(), getHint(), getLink());
		clonedCrossWord.setPosition(new Cell(position.row, position.column));
		clonedCrossWord.setOrientation(orientation);
		return(clonedCrossWord);
	}
}
