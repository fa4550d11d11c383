/*
 * Holds a short name and an optional long name; while the long name is null, the short name stands
 * in for it.
 */
package de.dalroTra.core.util;

import de.dalroTra.MyDalrotra;

public class Label {
	private String name;
	private String longName;
	
	public Label() {
		name = "";
	}

	@MyDalrotra
	public Label(String name) {
		this.name = name;
	}

	@MyDalrotra
	public Label(String name, String longName) {
		this.longName = longName;
		this.name = name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setName(String name, String longName) {
		setName(name);
		setLongName(longName);
	}
	
	public String getName() {
		return name;
	}

	public String getLongName() {
		if (longName == null)
			return getName();
		return longName;
	}
	
	/**
	 * Joins name and long name with a space, then turns newlines into spaces and collapses double
	 * spaces in one pass: name "a" with long name "b\nc" gives "a b c".
	 */
	public String getFullName() {
		String name = getFullName2();
		name = name.replace("\n", " ");
		name = name.replace("  ", " ");
		return name;
	}
	
	private String getFullName2() {
		if (longName == null)
			return getName();
		if ("".equals(getName()))
			return getLongName();
		return getName() + " " + getLongName();
	}
	
	public void setLongName(String longName) {
		this.longName = longName;
	}

}
