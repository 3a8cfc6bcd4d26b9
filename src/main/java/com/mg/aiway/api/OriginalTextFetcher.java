/*
 * Posts a text query to a fixed external endpoint on a background thread and passes the raw reply
 * body to the ResultCallback.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.mg.aiway.R;
import com.mg.aiway.api.callback.ResultCallback;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OriginalTextFetcher
{
	Context context;

	public OriginalTextFetcher(Context context)
	{
		this.context = context;
	}

	public void fetchOriginal(final String condition, final ResultCallback callback)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				JSONObject json_obj = new JSONObject();
				// Builds the body {"v":1,"token":...,"type":"txt","content":condition} with
				// fastjson, which escapes the query text.
				json_obj.put("v", 1);
				json_obj.put("token", "YOUR_TOKEN");
				json_obj.put("type", "txt");
				json_obj.put("content", condition);
				String post_data = json_obj.toJSONString();

				RequestBody request_body = RequestBody.create(MediaType.parse("application/json"), post_data);
				Request req = new Request.Builder()
						.url("https://www.lycecho.com/api/getOriginal")
						.addHeader("Content-Type", "application/json; charset=utf-8")
						.post(request_body)
						.build();

				try
				{
					// An HTTP error status does not throw, so its body still goes to onSuccess.
					// Only I/O or setup errors reach the catch.
					Response response = new OkHttpClient().newCall(req).execute();
					String result = response.body().string();
					response.close();//回收连接池资源

					callback.onSuccess(result);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					callback.onFailed(context.getString(R.string.network_error));
				}
			}
		}).start();
	}


}
