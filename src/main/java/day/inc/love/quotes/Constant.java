/*
 * Holds the ad-server URLs, ad unit ids and title text; DownloadGift posts to gift_link and
 * DownloadListIcon posts to list_link.
 */
package day.inc.love.quotes;

public class Constant {

	public static String gift_link = "http://quotes-ads.example/www/get_sayari_app_ad_gift.php";
	public static String list_link = "http://quotes-ads.example/www/get_sayari_app_ad_list.php";
	public static String main_icon_link = "http://quotes-ads.example/www/get_sayari_app_ad.php";

	public static String BANNER_AD_PUB_ID = "YOUR_BANNER_AD_UNIT_ID";
	public static String INTRESTITIAL_AD_PUB_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	/**
	 * The leading space is kept in the title.
	 */
	public static String app_name = " "+"Love Quotes";

}
