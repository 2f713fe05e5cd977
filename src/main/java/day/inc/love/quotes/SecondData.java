/*
 * Holds an id and a name for each entry, with a static list that setArrlist replaces by reference
 * and getArrlist returns as it is.
 */
package day.inc.love.quotes;

import java.util.ArrayList;

public class SecondData {

	/**
	 * Fields default to 0 and an empty string until the setters run.
	 */
	int id = 0;
	String strCategory_Name = "";
	public static ArrayList<SecondData> arrlist = new ArrayList<SecondData>();

	public static ArrayList<SecondData> getArrlist() {
		return arrlist;
	}

	public static void setArrlist(ArrayList<SecondData> arrlist) {
		SecondData.arrlist = arrlist;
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
