/*
 * Concatenates arrays in argument order into one new array, sized first by summing their lengths.
 */
package de.dalroTra.core.util;

public class ArrayUtil {

	/**
	 * Add the arrays into one big array
	 * 
	 * @param array
	 * @return
	 */
	public static Object[] addAll(Object[] ... array) {
		
		int joinedSize = getTotalSize(array);
		Object[] joinedArray = new Object[joinedSize];
		
		int i = 0;
		// i runs on across all source arrays, so each element lands right after the previous
		// array's last one.
		for (int k = 0; k < array.length; k++)
			for (int m = 0; m < array[k].length; m++) {
				joinedArray[i] = array[k][m];
				i++;
			}
			
		return joinedArray;
	}

	public static int getTotalSize(Object[] ... array) {
		int joinedSize = 0;
		for (int i = 0; i < array.length; i++)
			joinedSize = joinedSize + array[i].length;
		return joinedSize;
	}

}
