/*
 * One gift app with name, package, icon address and bitmap; all gift apps live in one static list
 * that GiftActivity's grid adapter and its click handler both read by position. It has no name
 * getter, so only the package and bitmap can be read back.
 */
package day.inc.love.quotes;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One gift app; the static list is shown by GiftActivity.
 */
public class GiftData {

	String app_name = "";
	String package_name = "";
	String app_icon = "";
	Bitmap bmp;
	public static ArrayList<GiftData> arrAdListData = new ArrayList<GiftData>();

	public static ArrayList<GiftData> getArrAdListData() {
		return arrAdListData;
	}

	public static void setArrAdListData(ArrayList<GiftData> arrAdListData) {
		GiftData.arrAdListData = arrAdListData;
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
