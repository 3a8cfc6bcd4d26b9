/*
 * Fetches the bill list on a background thread with request code "1030". The reply becomes either
 * a Bills object or a failure message for the caller's BillCallback.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.Bills;
import com.mg.aiway.api.callback.ResultCallback;

import org.json.JSONObject;

public class BillApi
{
	Context context;

	public BillApi(Context context)
	{
		this.context = context;
	}

	public void fetchBills(final BillCallback callback)
	{
		new Thread(new Runnable() {
			public void run()
			{
				try
				{
					ApiClient.request(context, "1030", "", new ResultCallback() {
						@Override
						public void onSuccess(String result)
						{
							try
							{
								JSONObject obj = new JSONObject(result);
								String status = obj.getString("status");
								// Status "0" means Gson maps the whole reply onto Bills. "100027"
								// yields a fixed prompt to check permissions or upgrade, and any
								// other status forwards the server's descinfo.
								if (status.equals("0"))
								{
									Gson gson = new Gson();
									Bills bills = gson.fromJson(result, Bills.class);
									callback.onSuccess(bills);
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
							catch (Exception e)
							{
								// A missing status or descinfo, non-JSON text or a Gson error all
								// end here with an empty message.
								callback.onFailed("");
								e.printStackTrace();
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

	public interface BillCallback
	{
		void onSuccess(Bills bills);

		void onFailed(String result);
	}

}
