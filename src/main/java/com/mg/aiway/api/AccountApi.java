/*
 * Wraps six account operations as background calls. Each public method starts a new thread, packs
 * any arguments into a JSON object with Gson, and hands a request code plus that body to
 * ApiClient.request. The server's text is passed through untouched to the caller's AccountCallback
 * on both success and failure, so the caller does any parsing. Only an exception thrown while
 * building or sending the request becomes the localized network_error string. The Context is the
 * only state; it is needed for ApiClient and for that string.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class AccountApi
{
	/**
	 * Passed to every ApiClient.request call and used to resolve the network_error text on the
	 * catch path.
	 */
	Context context;

	public AccountApi(Context context)
	{
		this.context = context;
	}


	/**
	 * Sends code "1055" with body {"type": type}. Under Gson's default settings a null type drops
	 * the key, so the body becomes {}.
	 */
	public void queryByType(final AccountCallback callback, final String type)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					Map<String, String> post_data = new HashMap<String, String>();
					post_data.put("type", type);
					ApiClient.request(context, "1055", new Gson().toJson(post_data), new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							callback.onSuccess(result);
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
					// Runs on the worker thread, so a callback that updates views must post back
					// to the UI thread itself.
					callback.onFailed(context.getString(R.string.network_error));
				}
			}
		}).start();
	}

	public void getAccountSummary(final AccountCallback callback)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					// The parameterless queries (1051, 1054, 1053) send an empty string as the
					// body, not "{}".
					ApiClient.request(context, "1051", "", new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							callback.onSuccess(result);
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

	public void getAccountInfo(final AccountCallback callback)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				try
				{
					ApiClient.request(context, "1054", "", new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							callback.onSuccess(result);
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
	 * All four fields, cash included, travel as JSON strings, so the caller must already have
	 * formatted an amount, e.g. "12.5". A HashMap gives no fixed key order in the body.
	 */
	public void withdraw(final AccountCallback callback, final String account, final String name,
						 final String phone, final String cash)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					Map<String, String> post_data = new HashMap<String, String>();
					post_data.put("account", account);
					post_data.put("name", name);
					post_data.put("phone", phone);
					post_data.put("cash", cash);

					ApiClient.request(context, "1056", new Gson().toJson(post_data), new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							callback.onSuccess(result);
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

	public void getCashRecords(final AccountCallback callback)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				try
				{
					ApiClient.request(context, "1053", "", new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							callback.onSuccess(result);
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

	public void bindUser(final AccountCallback callback, final String bindUserid)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					Map<String, String> post_data = new HashMap<String, String>();
					post_data.put("bindUserid", bindUserid);
					ApiClient.request(context, "1052", new Gson().toJson(post_data), new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							callback.onSuccess(result);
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
	 * Every method in this class shares this interface. Both branches receive raw text; on success
	 * it is the unparsed server reply.
	 */
	public interface AccountCallback
	{
		void onSuccess(String result);

		void onFailed(String result);
	}

}
