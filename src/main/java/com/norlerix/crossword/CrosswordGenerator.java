package com.norlerix.crossword;

import java.util.Vector;

/**
	Generates a crossword layout from a list of words on an 11x20 board
	and passes the best boards found to the display manager.
*/
public class CrosswordGenerator extends Thread
{

	//Stores all of the words the user typed
	protected Vector globalCrossWords;
	protected CrossWordDisplayManager display;
	protected int bestNumberOfWordsPlaced = 0;
	protected int recursionLevel = 0;

	public CrosswordGenerator(Vector crossWords, CrossWordDisplayManager display){
		this.globalCrossWords = crossWords;
		this.display = display;
	}

	public void run()
	{
		// 11 rows by 20 columns. Crossword's bound checks and makeCopyOfVirtualCrossWord assume
		// this size.
		char[][] virtualCrossWord = new char[11][20];
		initVirtualCrossWord(virtualCrossWord);

		try{
			placeWords(globalCrossWords, virtualCrossWord);

			if (isBestVector(globalCrossWords))
			{
				// Copies go to the display because placeWordsByBacktracking goes on reusing this same
				// vector and board.
				Vector clonedCrossWords = makeCopyOfCrossWordVector(globalCrossWords);
				char[][] clonedVirtualCrossWord = makeCopyOfVirtualCrossWord(virtualCrossWord);
				 display.createBoard(clonedCrossWords, clonedVirtualCrossWord);
			}
			placeWordsByBacktracking(globalCrossWords, virtualCrossWord);
		}catch(CrosswordNotFoundException cnfe){
			System.out.println("Crossword problem");
			display.updateNavigation();
		}
	}

	/**
		1.  Get a word (initially place it across near the center)
		2.  Place that word on the board
		3.  Bid (incremental placement points) on other words that match to the words placed
		4.  Place the word that has the highest bid (only one will at this time)
		5.  If there are words left, go to step 3
	*/
	public void placeWords(Vector crossWords, char[][] virtualCrossWord) throws CrosswordNotFoundException {

		int totalPointsForAllWords = 0;
		int besttotalPointsForAllWords = 0;
		// This local hides the field of the same name, which only isBestVector updates.
		int bestNumberOfWordsPlaced = 0;
		int bestScenario = 0;
		int startLoop = 0;
		int endLoop = 0;

		// Pass 1 tries each word as the starting word and scores it. Pass 2 replays only the best
		// start, so the vector and board end up holding that layout.
		for (int passes = 1; passes <= 2; passes++)
		{
			boolean lookingForAWord = true;

			if (passes == 1)
			{
				startLoop = 0;
				endLoop = crossWords.size();
			}else{
				startLoop = bestScenario;
				endLoop = bestScenario+1;
			}


			//Place every word as the starting word, record the scenario that places
			//the most words traversing it
			for (int crosswordListCounter = startLoop; crosswordListCounter < endLoop; crosswordListCounter++)
			{
				initVirtualCrossWord(virtualCrossWord);
				initCrossWords(crossWords);
				totalPointsForAllWords = 0;
				Crossword firstWord = ((Crossword) crossWords.elementAt(crosswordListCounter));
				//set the orientation to across
				firstWord.setOrientation(Crossword.HORIZONTAL);
				//point the first word to the position specified
				setPosition(firstWord);

				// The start word must fit across row 6 as centred by setPosition. A word of 7
				// letters spans columns 7 to 13, and words of 19 or more letters are never placed
				// first.
				if (firstWord.position.column+(firstWord.getWord().length()) < 20){
					lookingForAWord = false;
					addToCrossWord(firstWord, firstWord.position, crossWords, virtualCrossWord);

					//Each crossWord does the internal bidding
					for (int index=0; index < crossWords.size()-1; index++)
					{
						//General Algorithm
						//For the current word on the board
						//For each word in the original list
						//If the word has not yet been placed, get the bid and current margin
						//Claim the highest bidder

						//this placeholder crossword starts with zero points
						Crossword highBidderCrossword = new Crossword("xxxx");
						// Only unplaced words bid, since a placed word's position is shared with
						// its bidPosition.
						for (int i = 0; i < crossWords.size(); i++)
						{
							if (((Crossword) crossWords.elementAt(i)).position.column == -1)
							{
								int pointsForBid = ((Crossword) crossWords.elementAt(i)).requestPosition(crossWords, virtualCrossWord);
								if(pointsForBid > highBidderCrossword.getPoints())
								{
									highBidderCrossword = (Crossword) crossWords.elementAt(i);
								}
							}
						}//for
						highBidderCrossword.setPosition(highBidderCrossword.bidPosition);
						totalPointsForAllWords = totalPointsForAllWords + highBidderCrossword.getPoints();

						if (highBidderCrossword.getWord().equals("xxxx") == false)
						{
							addToCrossWord(highBidderCrossword, highBidderCrossword.position, crossWords, virtualCrossWord);
						}
					}

					//Determine scenario that places the most words
					int wordsPlaced = calcHowManyWordsPlaced(crossWords);

					if (totalPointsForAllWords > besttotalPointsForAllWords)
					{
						besttotalPointsForAllWords = totalPointsForAllWords;
					}

					if (wordsPlaced > bestNumberOfWordsPlaced)
					{
						bestNumberOfWordsPlaced = wordsPlaced;
						// Only a strictly larger count replaces the record, so ties keep the
						// earliest starting word.
						bestScenario = crosswordListCounter;
					}
				}
			}

			// Thrown when no candidate start in this pass fits across the board.
			if(lookingForAWord){
				throw new CrosswordNotFoundException(CrosswordNotFoundException.INITIALWORDNOTFOUND);
			}
		}

		//The vector of crossWords are now holding the best possible scenario placed
	}

	public void placeWordsByBacktracking(Vector crossWords, char[][] virtualCrossWord) throws CrosswordNotFoundException {

		for (int i=0; i < crossWords.size(); i++)
		{
			//for this traversal, try each word as the first word across
			boolean lookingForAWord = true;
			initVirtualCrossWord(virtualCrossWord);
			initCrossWords(crossWords);
			Crossword firstWord = ((Crossword) crossWords.elementAt(i));
			//set the orientation to across
			firstWord.setOrientation(Crossword.HORIZONTAL);
			//point the first word to the position specified
			setPosition(firstWord);

			if(firstWord.position.column+(firstWord.getWord().length()) < 20)
			{
				lookingForAWord = false;
				firstWord.setPosition(firstWord.bidPosition);
				addToCrossWord(firstWord, firstWord.position, crossWords, virtualCrossWord);
				//true when the entire tree has reached a winning fit
				if(foundNextWordFit(crossWords, virtualCrossWord) == true)
				{
					break;
				}
			}
		}

		display.updateNavigation();
	}

	//Returns false if a failure occurred (so all else goes back up the tree)
	//Returns true if a complete succesful board was generated
	protected boolean foundNextWordFit(Vector crossWords, char[][] virtualCrossWord)
	{
		// Depth counter kept in a field. It is lowered only on the failing path, so a successful
		// return leaves it raised.
		recursionLevel = recursionLevel + 1;
		printPlaced(crossWords, recursionLevel);

		// Snapshots of the state on entry, taken before any word is placed at this level.
		Vector backedUpCrossWords = makeCopyOfCrossWordVector(crossWords);
		char[][] backedUpVirtualCrossWord = makeCopyOfVirtualCrossWord(virtualCrossWord);

		// Every new record count is sent to the display while the search runs.
		if (isBestVector(crossWords))
		{
			display.createBoard(makeCopyOfCrossWordVector(crossWords), makeCopyOfVirtualCrossWord(virtualCrossWord));
		}
		// Every word placed is a complete board, which ends the search.
		if (calcHowManyWordsPlaced(crossWords) == crossWords.size())
		{
			return(true);
		}

		for(int i = 0 ; i < crossWords.size(); i++)
		{
			Crossword word = (Crossword) crossWords.elementAt(i);

			//Get all the word that are not placed yet
			if (word.position.column <= -1)
			{
				//Bid the word
				int points = word.requestPosition(crossWords, virtualCrossWord);
				if (points > 0)
				{
					word.setPosition(word.bidPosition);
					addToCrossWord(word, word.position, crossWords, virtualCrossWord);
					boolean fit = foundNextWordFit(crossWords, virtualCrossWord);
					if (fit == true)
					{
						return(true);
					}else{
						// Puts the caller's own vector and board back as they were on entry.
						for (int j = 0; j < crossWords.size(); j++)
						{
							((Crossword) crossWords.elementAt(j)).setPosition(new Cell(((Crossword) backedUpCrossWords.elementAt(j)).position));
						}
						for (int j = 0; j < virtualCrossWord.length; j++)
						{
							System.arraycopy(backedUpVirtualCrossWord[j], 0, virtualCrossWord[j], 0, virtualCrossWord[j].length);
						}
					}
				}
			}
		}
		recursionLevel = recursionLevel - 1;
		printPlaced(crossWords, recursionLevel);
		//Return fail for all upper backtrack nodes
		return(false);
	}

	/**
	 * Across words with length + column above 19 are silently not written, matching the limit in
	 * evaluateFitInPuzzle. Down words are written without a bounds check, so callers must keep
	 * them inside the 11 rows.
	 */
	protected void addToCrossWord(Crossword crossword, Cell position, Vector crosswords, char[][] virtualCrossWord){
		int i;
		switch (crossword.orientation){
			case Crossword.HORIZONTAL:
			{
				//don't place on board, if it's off the board...pointless
				if ((crossword.getWord().length()+crossword.position.column) > 19)
				{
					return;
				}
				for (i = 0; i < crossword.getWord().length(); i++)
				{
					try{
						virtualCrossWord[position.row][position.column+i] = crossword.getWord().charAt(i);
					}catch (Exception e){System.out.println("Ow");}

				}
				break;
			}
			default:
			{
				for (i = 0; i < crossword.getWord().length(); i++)
				{
					virtualCrossWord[position.row+i][position.column] = crossword.getWord().charAt(i);
				}
				break;
			}
		}
	}

	public void initVirtualCrossWord(char[][] virtualCrossWord)
	{
		for(int i = 0; i < virtualCrossWord.length; i++)
		{
			for (int j = 0; j < virtualCrossWord[i].length; j++)
			{
				virtualCrossWord[i][j] = ' ';
			}
		}
	}

	public void initCrossWords(Vector crossWords)
	{
		for(int i=0; i < crossWords.size(); i++)
		{
			((Crossword)crossWords.elementAt(i)).setPosition(new Cell());
		}
	}

	protected int calcHowManyWordsPlaced(Vector crosswords){
		int wordsPlaced=0;
		for(int i=0; i < crosswords.size(); i++){
			if (((Crossword) crosswords.elementAt(i)).position.column>-1){
				wordsPlaced++;
			}
		}
		return(wordsPlaced);
	}

	/**
	 * Centres the word on row 6. The start column is 10 - length/2 with integer division, e.g. 5
	 * letters start at column 8.
	 */
	protected void setPosition(Crossword crossword){
		int wordLength = crossword.getWord().length();
		int startPosition = 10 - (wordLength/2);
		crossword.setPosition(new Cell(6, startPosition));
	}
	protected void displayOrphans(Vector crosswords){
		for(int i=0; i < crosswords.size(); i++){
			if (((Crossword) crosswords.elementAt(i)).position.column < 0){
			}
		}
	}

	protected void displayWords(Vector crosswords){
		for(int i=0; i < crosswords.size(); i++){
			Crossword cWord = (Crossword) crosswords.elementAt(i);
			if (cWord.position.column > -1){
			}
		}
	}
	protected Vector makeCopyOfCrossWordVector(Vector crossWords)
	{
		Vector newCrossWords = new Vector();

		for(int i = 0 ; i < crossWords.size(); i++)
		{
			Crossword crossword = (Crossword) crossWords.elementAt(i);
			newCrossWords.addElement(crossword.clone());
		}
		return(newCrossWords);
	}
	protected char[][] makeCopyOfVirtualCrossWord(char[][] virtualCrossWord)
	{
		// Always 11 by 20, so a smaller source board would throw.
		char[][] newVirtualCrossWord = new char[11][20];

		for(int i = 0; i < newVirtualCrossWord.length; i++)
		{
			for (int j = 0; j < newVirtualCrossWord[i].length; j++)
			{
				newVirtualCrossWord[i][j] = virtualCrossWord[i][j];
			}
		}
		return(newVirtualCrossWord);
	}

	protected boolean isBestVector(Vector crossWords)
	{
		// Updates the record as a side effect, so a second call with the same state returns false.
		int numberOfWordsPlaced = calcHowManyWordsPlaced(crossWords);

		if (numberOfWordsPlaced > bestNumberOfWordsPlaced)
		{
			bestNumberOfWordsPlaced = numberOfWordsPlaced;
			return(true);
		}
		return(false);
	}


	 public void printPlaced(Vector localCrossWords, int recursionLevel)
	 {
	 	Vector placedCrossWords = new Vector();
	 	for(int i = 0; i < localCrossWords.size(); i++)
	 	{
	 		Crossword word = (Crossword) localCrossWords.elementAt(i);
	 		if (word.position.column > -1)
	 		{
	 			placedCrossWords.addElement(word);
	 		}
	 	}
	 }

}
