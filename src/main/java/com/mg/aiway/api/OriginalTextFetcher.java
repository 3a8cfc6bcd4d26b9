package com.mg.aiway.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.mg.aiway.api.callback.ResultCallback;

import o0oO0o0.O0O00ooo;
import o0oO0o0.O0u3007888O;
import o0oO0o0.OO888ou3007;
import o0oO0o0.Oo80O;
import o0oO0o0.Ooo0;

public class OriginalTextFetcher
{
	Context context;

	public OriginalTextFetcher(Context context)
	{
		this.context = context;
	}

	/**
	 * Posts condition as the content field of a JSON body on a new thread and hands the raw reply
	 * text to callback.
	 */
	public void fetchOriginal(final String condition, final ResultCallback callback)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				JSONObject json_obj = new JSONObject();
				json_obj.put("v", 1);
				json_obj.put("token", "YOUR_TOKEN");
				json_obj.put("type", "txt");
				// fastjson escapes condition during serialization, so quotes or newlines in it
				// keep the body valid JSON.
				json_obj.put("content", condition);
				String post_data = json_obj.toJSONString();

				O0O00ooo request_body = O0O00ooo.create(Oo80O.oo("application/json"), post_data);
				Ooo0 req = new Ooo0.Oo0()
						.oo8o〇O〇00("https://www.lycecho.com/api/getOriginal")
						.〇o0008("Content-Type", "application/json; charset=utf-8")
						.O8〇〇O8OO(request_body)
						.〇0〇oO08();

				try
				{
					O0u3007888O response = new OO888ou3007().Oo0(req).〇〇ooO80();
					String result = response.〇〇〇o8oo8O().string();
					// The body has already been read into result, so closing here loses nothing.
					response.close();//回收连接池资源

					callback.onSuccess(result);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}).start();
	}


}
