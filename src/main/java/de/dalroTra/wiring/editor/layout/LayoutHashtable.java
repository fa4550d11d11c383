/*
 * Numbers keys in first-seen order: a known key returns its stored number, and a new key gets one
 * more than the largest stored number, starting at 1.
 */
package de.dalroTra.wiring.editor.layout;

import java.util.Collections;
import java.util.Hashtable;

public class LayoutHashtable {

	public Hashtable<String, Integer> hashtable = new Hashtable<String, Integer>();
	
	public Integer getNumber(String key) {
		
		 if (hashtable.containsKey(key)) {
			 return hashtable.get(key); //if key has a saved value, return it
		 } else {
			 
			 if (hashtable.isEmpty()) {
				 hashtable.put(key, 1);
				 return Integer.valueOf(1);
			 } else {
				 // Each new key scans all stored values to find the maximum.
				 Integer newNumber = Collections.max(hashtable.values()); //generate new
				 newNumber++; //and increment
				 hashtable.put(key, newNumber);
				 return newNumber;
			 }
		}
	}
	
}
