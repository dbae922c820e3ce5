/*
 * A grid coordinate of row and column that can be copied and ordered by row then column; the
 * no-argument form starts at -1, -1.
 */
package com.norlerix.crossword;

public class Cell {
	public int row;
	public int column;

public Cell() {
	column = -1;
	row = -1;
}
public Cell(Cell c) {
	row = c.row;
	column = c.column;
}
public Cell (int r,int c) {
	row = r;
	column = c;
}
public String toString() {
	return (
		new StringBuffer(String.valueOf(row)).append(":").
		append(String.valueOf(column)).toString());
	}
/**
 * Takes a Cell, so it overloads rather than overrides Object.equals.
 */
public boolean equals(Cell c) {
	if (row == c.row && column == c.column) {
		return true;
		}
	else {
		return false;
		}
	}
public int  compareTo (Cell c) {
	// orders by row first, then by column
	if (row >c.row) return 1;
	else
		if (row < c.row) return -1;
	else
	if (column >c.column) return 1;
	else
		if (column < c.column) return -1;
	else
		return 0;
	}
}
