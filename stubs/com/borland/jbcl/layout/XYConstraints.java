// Stand-in for the vendor's XYConstraints, which no registry serves: the place and size that
// XYLayout gives one component. A width or height of -1 means the component's preferred one.
package com.borland.jbcl.layout;

public class XYConstraints{
	int x;
	int y;
	int width;
	int height;

	public XYConstraints(int x, int y, int width, int height){
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
