/*
 * A checked error holding an int code; INITIALWORDNOTFOUND, the only code defined, is zero.
 */
package com.norlerix.crossword;

public class CrosswordNotFoundException extends Exception{

	private int error;

	public static int INITIALWORDNOTFOUND = 0;

	public CrosswordNotFoundException(int error){
		this.error = error;
	}

	public int getError(){
		return(error);
	}
}
