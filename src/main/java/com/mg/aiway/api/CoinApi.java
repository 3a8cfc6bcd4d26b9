/*
 * Reports a coin change to the server on a background thread with request code "1031". The JSON
 * reply is reduced to a success or failure string for the caller's CoinCallback.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.api.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinApi implements ToastHelper
{
	private Context context;

	public CoinApi(Context context)
	{
		this.context = context;
	}

	public void addCoins(final CoinCallback callback, final int coins, final String descinfo)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					Map<String, String> post_data = new HashMap<String, String>();
					// The count is sent as a string: 5 becomes "5", giving
					// {"coins":"5","descinfo":...}. Negative values pass through unchanged.
					post_data.put("coins", "" + coins);
					post_data.put("descinfo", descinfo);
					ApiClient.request(context, "1031", new Gson().toJson(post_data), new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							try
							{
								JSONObject obj = new JSONObject(result);
								String status = obj.getString("status");
								if (status.equals("0"))
								{
									// On success the caller gets the server's descinfo text, not
									// the whole reply.
									callback.onSuccess(obj.getString("descinfo"));
								}
								else if (status.equals("100027"))
								{
									callback.onFailed("请检查权限或升级版本");
								}
								else
								{
									callback.onFailed(obj.getString("descinfo"));
								}
							}
							catch (JSONException e)
							{
								e.printStackTrace();
								callback.onFailed(context.getString(R.string.network_error));
							}
						}

						@Override
						public void onFailed(String result)
						{
							// Here the server's failure text is dropped and replaced by the
							// generic network_error string, unlike the other wrappers.
							callback.onFailed(context.getString(R.string.network_error));
						}
					});
				}
				catch (Exception ex)
				{
					callback.onFailed(context.getString(R.string.network_error));
				}
			}
		}).start();
	}

	public interface CoinCallback
	{
		void onSuccess(String result);

		void onFailed(String result);
	}
}
