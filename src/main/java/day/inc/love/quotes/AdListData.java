/*
 * Holds one promoted app's name, package, icon address and decoded bitmap, and keeps the whole
 * exit list in one static field that any code in the process reads and replaces. StartActivity's
 * Back dialog builds its rows from this list and maps a tapped row back to it by position to build
 * the store link.
 */
package day.inc.love.quotes;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One promoted app of the exit list; the static list is read by AdListAdapter.
 */
public class AdListData {

	String app_name = "";
	String package_name = "";
	String app_icon = "";
	Bitmap bmp;
	public static ArrayList<AdListData> arrAdListData = new ArrayList<AdListData>();

	public static ArrayList<AdListData> getArrAdListData() {
		return arrAdListData;
	}

	/**
	 * Swaps the reference without copying, so code that fetched the earlier list keeps seeing the
	 * old one.
	 */
	public static void setArrAdListData(ArrayList<AdListData> arrAdListData) {
		AdListData.arrAdListData = arrAdListData;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getPackage_name() {
		return package_name;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public void setApp_icon(String app_icon) {
		this.app_icon = app_icon;
	}

	public Bitmap getBmp() {
		return bmp;
	}

	public void setBmp(Bitmap bmp) {
		this.bmp = bmp;
	}

}
