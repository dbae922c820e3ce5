/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.norlerix.jet.paging;

public class Chapter{
}
