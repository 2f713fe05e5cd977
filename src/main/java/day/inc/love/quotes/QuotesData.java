/*
 * Holds a quote category's id and name, plus a static list of categories shared between screens.
 */
package day.inc.love.quotes;

import java.util.ArrayList;

public class QuotesData {

	int id = 0;
	String strCategory_Name = "";
	public static ArrayList<QuotesData> arrlist = new ArrayList<QuotesData>();

	/**
	 * Returns the live list rather than a copy, so callers that add to it change the shared list.
	 */
	public static ArrayList<QuotesData> getArrlist() {
		return arrlist;
	}

	public static void setArrlist(ArrayList<QuotesData> arrlist) {
		QuotesData.arrlist = arrlist;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return strCategory_Name;
	}

	public void setName(String category_name) {
		this.strCategory_Name = category_name;
	}

}
