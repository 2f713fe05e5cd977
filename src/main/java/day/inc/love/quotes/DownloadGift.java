/*
 * Fetches the gift-app list in the background. It posts the package name given to execute as "pid"
 * to Constant.gift_link, reads the JSON reply and, when success is 1, downloads and decodes each
 * entry's icon into a GiftData. The list is published through GiftData.setArrAdListData.
 * onPostExecute then sets StartActivity.gift_act, which MainActivity and SecondActivity check
 * before opening GiftActivity.
 */
package day.inc.love.quotes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadGift extends AsyncTask<String, Void, Bitmap> {

	int success = 0;
	ArrayList<GiftData> arr_gift = new ArrayList<GiftData>();

	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Bitmap doInBackground(String... p_name) {
		// Only the first argument is read, so execute must be given at least one string.
		String packege_n = p_name[0];

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(Constant.gift_link);

		try {

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

			nameValuePairs.add(new BasicNameValuePair("pid", packege_n));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			String result = EntityUtils.toString(response.getEntity());

			JSONObject jsonObject = new JSONObject(result);

			// getInt throws JSONException when "success" is missing, which ends the task with
			// nothing loaded.
			success = jsonObject.getInt("success");

			if (success == 1) {

				JSONArray jsonArray = jsonObject.getJSONArray("app_list");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject appObject = jsonArray.getJSONObject(i);

					String app_name = appObject.getString("app_name");
					String package_name = appObject.getString("package_name");
					String app_icon = appObject.getString("icon_url");

					GiftData gift_data = new GiftData();
					gift_data.setApp_name(app_name);
					gift_data.setPackage_name(package_name);
					gift_data.setApp_icon(app_icon);

					Bitmap bitmap;
					// Icons are fetched one after another on this background thread; decodeStream
					// returns null for data it cannot decode.
					try (InputStream in = new URL(app_icon).openStream()) {
						bitmap = BitmapFactory.decodeStream(in);
					}

					gift_data.setBmp(bitmap);

					arr_gift.add(gift_data);
					// The list is published after every add, so entries loaded before a failing
					// one stay available.
					GiftData.setArrAdListData(arr_gift);

				}
			}

		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} catch (JSONException e) {

		}
		// Every exception above is swallowed, and null is the only result.
		return null;

	}

	/**
	 * Runs on the main thread after doInBackground however it ended, so gift_act becomes 1 even
	 * when no entry loaded.
	 */
	protected void onPostExecute(Bitmap result) {
		StartActivity.gift_act = 1;

	}
}
