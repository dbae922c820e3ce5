/*
 * Builds the list of words and passes it, with the config element and a parent panel, to a new
 * CrossWordDisplayManager. main runs this with no config and puts the panel in its own window.
 */
package com.norlerix.crossword;

import com.norlerix.jet.extension.Extensible;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jdom.Element;

public class CrosswordManager implements Extensible
{
         public CrosswordManager()
         {
         }

	public void initialize(Element config, JPanel parent)
	{
		Vector crossWords = new Vector();

		// Only a null config loads the built-in list. With any config the vector passed on stays
		// empty.
		if(config == null)
			crossWords = getWords(null);


		new CrossWordDisplayManager(config, parent, crossWords);
	}

	public void actionPerformed()
	{
	}

	public Vector getWords(Element config)
	{

                String wordList =
                        "Adriatic;AntarcticOcean;ArabianSea;AralSea;ArcticOcean;Atlantic;AtlanticOcean;BaffinBay;Baikal;Balkash;Baltic;YellowSea"; 
		// The list is split on semicolons, and StringTokenizer skips empty tokens, so ";;" adds no
		// blank word.
		StringTokenizer st = new StringTokenizer(wordList, ";");
		Vector crossWords = new Vector();
		while(st.hasMoreTokens()) {
		   String word = st.nextToken();
			// The word doubles as its own hint, so "BaffinBay" gets the hint "BaffinBay".
			crossWords.add(new Crossword(word, word));

		}

		return(crossWords);
	}

        public static void main (String[] args) {
                 CrosswordManager crosswordManager;
                 crosswordManager = new CrosswordManager();
                 JPanel panel = new JPanel();
                 crosswordManager.initialize(null, panel);
                 // The layout reaches 626x400, past the panel's preferred size, so the window is set
                 // large enough to show the button bar.
                 JFrame frame = new JFrame("Crossword");
                 frame.getContentPane().add(panel);
                 frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                 frame.setSize(640, 440);
                 frame.setVisible(true);
        }
}
