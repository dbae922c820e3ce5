// Stand-in for the vendor's XYLayout, which no registry serves: puts each component at its
// XYConstraints inside the container's insets.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2{
	private Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

	public void addLayoutComponent(Component component, Object constraint){
		if(constraint instanceof XYConstraints){
			constraints.put(component, (XYConstraints)constraint);
		}
	}

	public void addLayoutComponent(String name, Component component){
	}

	public void removeLayoutComponent(Component component){
		constraints.remove(component);
	}

	// The component's rectangle, inside the insets, with -1 replaced by the preferred size.
	private Rectangle bounds(Component component, Insets insets){
		XYConstraints c = constraints.getOrDefault(component, new XYConstraints(0, 0, -1, -1));
		Dimension preferred = component.getPreferredSize();
		return new Rectangle(insets.left + c.x, insets.top + c.y,
			c.width == -1 ? preferred.width : c.width, c.height == -1 ? preferred.height : c.height);
	}

	public void layoutContainer(Container parent){
		Insets insets = parent.getInsets();
		for(Component component : parent.getComponents()){
			component.setBounds(bounds(component, insets));
		}
	}

	public Dimension preferredLayoutSize(Container parent){
		Insets insets = parent.getInsets();
		Dimension size = new Dimension(0, 0);
		for(Component component : parent.getComponents()){
			Rectangle r = bounds(component, insets);
			size.width = Math.max(size.width, r.x + r.width);
			size.height = Math.max(size.height, r.y + r.height);
		}
		size.width += insets.right;
		size.height += insets.bottom;
		return size;
	}

	public Dimension minimumLayoutSize(Container parent){
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container parent){
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container parent){
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container parent){
		return 0.5f;
	}

	public void invalidateLayout(Container parent){
	}
}
