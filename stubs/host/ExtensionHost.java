// Stand-in for the larger program that loads extensions, which is not part of this project: it
// hands the config's extension element and a panel to the crossword, and prints that element's
// text, which Choose This Crossword writes, when the window closes.
package host;

import com.norlerix.crossword.CrosswordManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jdom.Element;
import org.jdom.input.DOMBuilder;

public class ExtensionHost{

	public static void main(String[] args) throws Exception{
		org.w3c.dom.Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[0]));
		Element extension = new DOMBuilder().build(dom).getRootElement().getChild("extension");
		JPanel panel = new JPanel();
		new CrosswordManager().initialize(extension, panel);
		JFrame frame = new JFrame("Crossword");
		frame.getContentPane().add(panel);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.out.println(extension.getText());
				System.exit(0);
			}
		});
		frame.setSize(640, 440);
		frame.setVisible(true);
	}
}
