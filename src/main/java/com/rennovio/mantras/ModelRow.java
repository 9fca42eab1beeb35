package com.rennovio.mantras;

/**
 * One grid row: a mantra name and a selected flag stored in isPlaying.
 */
public class ModelRow {
	
	String strName = null;
	boolean isPlaying = false;

	public ModelRow(String name,boolean isselected) 
	{

		strName = name;
		isPlaying = isselected;
	}
	
	public String getName() {
		return strName;
	}

	public void setName(String code) {
		strName = code;
	}

	public boolean isSelected() {
		return isPlaying;
	}

	public void setSelected(boolean selected) {
		isPlaying = selected;
	}

	
}
