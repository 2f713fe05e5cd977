/*
 * One quote with id, text and category id kept as a string; the static arrlist is the hand-off
 * between screens, holding one category's quotes for the reader and the quote list.
 */
package day.inc.love.quotes;

import java.util.ArrayList;

/**
 * Quote row; the static list holds the quotes of the category SecondActivity showed last.
 */
public class ThoughtsData {

	int id = 0;
	String strThoughts = "";
	String strCategory_ID = "";
	public static ArrayList<ThoughtsData> arrlist = new ArrayList<ThoughtsData>();

	public static ArrayList<ThoughtsData> getArrlist() {
		return arrlist;
	}

	/**
	 * Replaces the reference only, so a pager already holding the old list keeps it.
	 */
	public static void setArrlist(ArrayList<ThoughtsData> arrlist) {
		ThoughtsData.arrlist = arrlist;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getThoughts() {
		return strThoughts;
	}

	public void setThoughts(String thoughts) {
		this.strThoughts = thoughts;
	}

	public void setCategory_ID(String category_ID) {
		this.strCategory_ID = category_ID;
	}

}
