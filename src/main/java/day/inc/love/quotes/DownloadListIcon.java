/*
 * Loads the advertised app list in the background. It posts the first execute argument as "pid" to
 * Constant.list_link, parses the JSON reply, and downloads the icon of each app_list entry into an
 * AdListData. The growing list is published through setArrAdListData, and AdListAdapter reads
 * icons by position through AdListData.getArrAdListData. onPostExecute sets StartActivity.list_act
 * to 1.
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

public class DownloadListIcon extends AsyncTask<String, Void, Bitmap> {

	int success = 0;
	ArrayList<AdListData> arrAdListData = new ArrayList<AdListData>();

	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Bitmap doInBackground(String... p_name) {
		// Needs at least one argument; only p_name[0] is used.
		String packege_n = p_name[0];

		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(Constant.list_link);

		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

			nameValuePairs.add(new BasicNameValuePair("pid", packege_n));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			String result = EntityUtils.toString(response.getEntity());

			JSONObject jsonObject = new JSONObject(result);

			success = jsonObject.getInt("success");

			// Any other success value leaves the list empty; a missing field throws JSONException,
			// which is caught below.
			if (success == 1) {

				JSONArray jsonArray = jsonObject.getJSONArray("app_list");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject appObject = jsonArray.getJSONObject(i);

					String app_name = appObject.getString("app_name");
					String package_name = appObject.getString("package_name");
					String app_icon = appObject.getString("icon_url");

					AdListData listData = new AdListData();
					listData.setApp_name(app_name);
					listData.setPackage_name(package_name);
					listData.setApp_icon(app_icon);

					Bitmap bitmap;
					// try-with-resources closes the icon stream even when decoding fails; a null
					// bitmap is stored if the data cannot be decoded.
					try (InputStream in = new URL(app_icon).openStream()) {
						bitmap = BitmapFactory.decodeStream(in);
					}

					listData.setBmp(bitmap);

					arrAdListData.add(listData);
					// Called after each entry, so a failure partway through keeps the entries
					// already published.
					listData.setArrAdListData(arrAdListData);

				}
			}

		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} catch (JSONException e) {

		}
		// Failures are caught silently and the result is always null, so the outcome shows only in
		// the published list.
		return null;

	}

	/**
	 * Runs on the main thread once the background work ends, whether it succeeded or not.
	 */
	protected void onPostExecute(Bitmap result) {
		StartActivity.list_act = 1;

	}
}
