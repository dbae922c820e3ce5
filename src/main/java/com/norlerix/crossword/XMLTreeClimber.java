/*
 * Walks a JDOM tree depth-first from its root and collects Crossword objects from the elements it
 * meets. An optionpage element whose name attribute is Crossword starts a new Crossword and
 * appends it to the list. Input elements named Word, Hint or Link that follow in document order
 * set text on that current Crossword. Both fields carry state across parse calls.
 */
package com.norlerix.crossword;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.jdom.Element;

public class XMLTreeClimber{

	protected Element element;
	protected Vector crossWords = new Vector();
	/**
	 * Inputs met before any Crossword optionpage set text on this first object, which is not put
	 * in the list.
	 */
	protected Crossword currentCrossWord = new Crossword();


	public XMLTreeClimber(Element element){
		this.element=element;
	}

	public Vector getCrossWords(){
		Element e = getRoot(element);
		// Each call starts a new vector, so a second call does not add every crossword again.
		crossWords = new Vector();
		parse(e);
		return crossWords;
	}

	protected void parse(Element e){
		if(e.hasChildren()){

			List l = e.getChildren();
			ListIterator i = l.listIterator();
			while(i.hasNext()){
				Element childElement = (Element)i.next();
				// The child is converted before its own children are visited, so inputs nested
				// inside an optionpage attach to it.
				convertToCrossWord(childElement);
				if(childElement.hasChildren()){
					parse(childElement);
				}
			}
		}
	}

	protected void convertToCrossWord(Element childElement){
  		String name = childElement.getName();
		if(name.equals("optionpage") &&
			childElement.getAttribute("name") !=null){
				String value = childElement.getAttribute("name").getValue();
				if(value.equals("Crossword")){
				  currentCrossWord = new Crossword();
				  crossWords.addElement(currentCrossWord);
				}
		}
		if(name.equals("input") &&
			childElement.getAttribute("name") !=null){
				String value = childElement.getAttribute("name").getValue();
				if(value.equals("Word") &&
				   childElement.getText() != null){
					currentCrossWord.setWord(childElement.getText());
				}
		}
		if(name.equals("input") &&
			childElement.getAttribute("name") !=null){
				String value = childElement.getAttribute("name").getValue();
				if(value.equals("Hint") &&
				   childElement.getText() != null){
					currentCrossWord.setHint(childElement.getText());
				}
		}
		if(name.equals("input") &&
			childElement.getAttribute("name") !=null){
				String value = childElement.getAttribute("name").getValue();
				if(value.equals("Link") &&
				   childElement.getText() != null){
					currentCrossWord.setLink(childElement.getText());
				}
		}
	}



	// walks up to the root element of the document
	protected Element getRoot(Element e){
		while(!e.isRootElement()){
			e=e.getParent();
		}
		return e;
	}
}
