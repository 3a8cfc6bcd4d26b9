/*
 * Sends user feedback and generic forms on background threads. The data is serialized to JSON with
 * Gson and sent through ApiClient.request with codes "1112" and "1177". Both methods read the
 * reply's status the same way: "0" passes descinfo to onSuccess, "100027" passes a fixed prompt to
 * check permissions or upgrade, and any other code passes the server's descinfo to onFailed.
 * Unparseable replies become network_error, while failures that ApiClient reports are forwarded as
 * given.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackApi
{
	Context context;

	public FeedbackApi(Context context)
	{
		this.context = context;
	}

	/**
	 * The five strings map one-to-one onto body keys; under Gson's defaults a null argument is
	 * left out of the JSON.
	 */
	public void submitFeedback(final String title, final String type, final String advice, final String contact, final String url,
							   final ResultCallback callback)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					Map<String, String> post_data = new HashMap<String, String>();
					post_data.put("title", title);
					post_data.put("type", type);
					post_data.put("advice", advice);
					post_data.put("contact", contact);
					post_data.put("url", url);
					ApiClient.request(context, "1112", new Gson().toJson(post_data), new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							try
							{
								JSONObject obj = new JSONObject(result);
								String status = obj.getString("status");
								if (status.equals("0"))
								{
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
								// A missing status or descinfo key also lands here, because
								// JSONObject.getString throws when the key is absent.
								e.printStackTrace();
								callback.onFailed(context.getString(R.string.network_error));
							}
						}

						@Override
						public void onFailed(String result)
						{
							callback.onFailed(result);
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
	
	/**
	 * The caller's map is serialized as is, so its keys and value types define the request. It is
	 * read on the worker thread, so the caller should not change it after this call.
	 */
	public void submitForm(final HashMap<String, Object> postData, final ResultCallback callback)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					ApiClient.request(context, "1177", new Gson().toJson(postData), new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							try
							{
								JSONObject obj = new JSONObject(result);
								String status = obj.getString("status");
								if (status.equals("0"))
								{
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
							callback.onFailed(result);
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

}
