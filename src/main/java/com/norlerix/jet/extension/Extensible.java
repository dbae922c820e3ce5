/*
 * Extensions set up from an XML element and panel, then triggered by actions.
 */
package com.norlerix.jet.extension;

import javax.swing.JPanel;

import org.jdom.Element;

public interface Extensible{

	public void initialize(Element element, JPanel panel);
	public void actionPerformed();

}
