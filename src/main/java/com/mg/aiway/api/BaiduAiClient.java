/*
 * Client for a remote text-analysis HTTP service. fetchAccessToken must run first, and the token
 * it yields is passed into censorText, summarizeNews and extractKeywords, which put it in the
 * query string. Every method except censorText runs on its own new thread, builds a fresh
 * OkHttpClient, posts a body and hands the result to the ResultCallback. The only shared state is
 * the static host, fixed once when the class loads.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.utils.HttpUtil;

import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaiduAiClient
{
	Context context;

	/** The service's host; the setting "aiway.server" points it at that server, as it does ApiConfig's urls. */
	static String host = "https://aip.baidubce.com";

	static
	{
		// This is read in a static initializer, so the property must be set before the class is
		// first used; later changes to it have no effect.
		String server = System.getProperty("aiway.server");
		if (server != null && !server.isEmpty())
		{
			host = server;
		}
	}

	public BaiduAiClient(Context context)
	{
		this.context = context;
	}


	public void fetchAccessToken(final ResultCallback callback)
	{
		new Thread(new Runnable() {
			public void run()
			{
				String apiKey = "YOUR_API_KEY";
				String secretKey = "YOUR_SECRET_KEY";
				// The credentials go in the query string and the POST body is empty; the token is
				// read from the JSON reply.
				String access_url = host + "/oauth/2.0/token?grant_type=client_credentials&client_id=" + apiKey + "&client_secret=" + secretKey;
				String access_token = "";
				String post_data = "";

				RequestBody request_body = RequestBody.create(MediaType.parse("application/json"), post_data);
				Request req = new Request.Builder()
						.url(access_url)
						.addHeader("Content-Type", "application/json; charset=utf-8")
						.post(request_body)
						.build();

				try
				{
					// OkHttp does not throw on HTTP error statuses, so a 4xx or 5xx reply still
					// reaches the parsing below.
					Response response = new OkHttpClient().newCall(req).execute();
					response.header("Content-Type");
					String result = response.body().string();
					response.close();//回收连接池资源

					JSONObject json_result = JSON.parseObject(result);
					// fastjson returns null for a missing key, so an error reply without
					// access_token calls onSuccess(null) instead of onFailed.
					access_token = json_result.getString("access_token");

					callback.onSuccess(access_token);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					// String.valueOf turns a null exception message into the text "null" instead
					// of passing null on.
					callback.onFailed(String.valueOf(ex.getMessage()));
				}
			}
		}).start();
	}

	/**
	 * Runs on the caller's thread, so it blocks until the reply arrives. The body is form-encoded:
	 * for example, "a b&c" becomes text=a+b%26c. Any failure reports an empty string.
	 */
	public void censorText(final String access_token, final String text, ResultCallback callback)
	{
		try
		{
			String url = host + "/rest/2.0/solution/v1/text_censor/v2/user_defined?access_token=" + access_token;
			String param = "text=" + URLEncoder.encode(text, "utf-8");

			String result = HttpUtil.post(url, access_token, param);
			callback.onSuccess(result);
		}
		catch (Exception ex)
		{
			callback.onFailed("");
			ex.printStackTrace();
		}
	}

	public void summarizeNews(final String access_token, final String content, final ResultCallback callback)
	{
		new Thread(new Runnable() {
			public void run()
			{
				String url = host + "/rpc/2.0/nlp/v1/news_summary?access_token=" + access_token + "&charset=UTF-8";
				HashMap<String, Object> paramMap = new HashMap<String, Object>();
				paramMap.put("content", content);
				// Sends a fixed max_summary_len of 400 with the content.
				paramMap.put("max_summary_len", 400);
				String post_data = new Gson().toJson(paramMap);

				RequestBody request_body = RequestBody.create(MediaType.parse("application/json"), post_data);
				Request req = new Request.Builder()
						.url(url)
						.addHeader("Content-Type", "application/json; charset=utf-8")
						.post(request_body)
						.build();

				try
				{
					Response response = new OkHttpClient().newCall(req).execute();
					response.header("Content-Type");
					String result = response.body().string();
					response.close();//回收连接池资源

					// The raw JSON reply is returned unparsed, error replies included, because
					// only transport failures reach onFailed.
					callback.onSuccess(result);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					callback.onFailed(String.valueOf(ex.getMessage()));
				}
			}
		}).start();
	}

	public void extractKeywords(final String access_token, final String text, final ResultCallback callback)
	{
		new Thread(new Runnable() {
			public void run()
			{
				String url = host + "/rpc/2.0/nlp/v1/txt_keywords_extraction?access_token=" + access_token;
				// serialize through Gson so quotes and control characters in the text are escaped
				HashMap<String, Object> paramMap = new HashMap<String, Object>();
				// The text is wrapped in a one-element array, so the body reads
				// {"text":["..."],"num":20}.
				paramMap.put("text", new String[]{text});
				paramMap.put("num", 20);
				String post_data = new Gson().toJson(paramMap);

				RequestBody request_body = RequestBody.create(MediaType.parse("application/json"), post_data);
				Request req = new Request.Builder()
						.url(url)
						.addHeader("Content-Type", "application/json; charset=utf-8")
						.post(request_body)
						.build();

				try
				{
					Response response = new OkHttpClient().newCall(req).execute();
					response.header("Content-Type");
					String result = response.body().string();
					response.close();//回收连接池资源

					callback.onSuccess(result);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					callback.onFailed(String.valueOf(ex.getMessage()));
				}
			}
		}).start();
	}

}
