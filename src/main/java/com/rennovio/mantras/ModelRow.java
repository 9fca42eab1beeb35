package com.rennovio.mantras;

/**
 * One grid row: a mantra name and a selected flag.
 */
public class ModelRow {
	
	String strName = null;
	boolean selected = false;

	public ModelRow(String name,boolean isselected) 
	{

		strName = name;
		selected = isselected;
	}
	
	public String getName() {
		return strName;
	}

	public void setName(String name) {
		strName = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	
}
