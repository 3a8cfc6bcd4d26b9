/*
 * Sends a piece of text to an external client on a background thread. The outcome goes to an
 * IndexedListCallback as three values: a numeric code, a list of strings taken from the response,
 * and those same strings joined by commas.
 */
package com.mg.aiway.api;

import android.content.Context;

import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import ou30070o.ou30070o.Oo0.Oo0.Oo80O.OO88u3007Ooo;
import ou30070o.ou30070o.Oo0.Oo0.Oo80O.u3007u3007u3007o8oo8O;
import ou30070o.ou30070o.Oo0.u30070u3007oO08.u30070u3007oO08.oO0o8u30078;
import ou30070o.ou30070o.Oo0.u30070u3007oO08.u30070u3007oO08.Oo80O.O8;
import ou30070o.ou30070o.Oo0.u30070u3007oO08.u30070u3007oO08.Oo80O.OO888ou3007;
import ou30070o.ou30070o.Oo0.u30070u3007oO08.u30070u3007oO08.Oo80O.Oo80O;
import ou30070o.ou30070o.Oo0.u30070u3007oO08.u30070u3007oO08.Oo80O.ou3007;
import ou30070o.ou30070o.Oo0.u30070u3007oO08.u30070u3007oO08.ou3007.Oo0;

public class TextModerator
{
	Context context;


	public TextModerator(Context context)
	{
		this.context = context;
	}

	public void moderate(final String text, final IndexedListCallback callback)
	{
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				try
				{
					String ak = "YOUR_ACCESS_KEY";
					String sk = "YOUR_SECRET_KEY";
					// The two keys build the auth object, which, together with a fixed string,
					// configures the client.
					OO88u3007Ooo auth = new u3007u3007u3007o8oo8O().O8(ak).oO8OO0(sk);
					oO0o8u30078 client = oO0o8u30078.o8〇0〇()
							.〇〇ooO80(auth)
							.〇o0008(Oo0.〇0〇oO08("cn-north-4"))
							.Oo0();

					Oo80O request = new Oo80O();
					OO888ou3007 item = new OO888ou3007();
					O8 input = new O8();
					input.Oo(text);
					item.O88(input);
					// The text is wrapped in one item tagged "comment" and sent as a single
					// request.
					item.〇o0008("comment");
					request.Oo(item);
					ou3007 response = client.O88(request);
					// A result equal to "pass" reports code 0 with a null list and an empty
					// string; any other result reports code 1.
					if (response.Oo().Oo().equals("pass"))
					{
						callback.onListResult(0, null, "");
					}
					else
					{
						List<String> keywords = new ArrayList<String>();
						String sensitiveWord = "";
						// Walks each result entry and each string inside it, in order. For
						// example, entries [a,b] and [c] give the list [a,b,c] and the string
						// "a,b,c".
						for (int i = 0; i < response.Oo().〇0〇oO08().size(); i++)
						{
							for (int kk = 0; kk < response.Oo().〇0〇oO08().get(i).Oo().size(); kk++)
							{
								keywords.add(response.Oo().〇0〇oO08().get(i).Oo().get(kk).〇0〇oO08());
								// The empty check keeps a comma from appearing before the first
								// string.
								if (StringUtil.isEmpty(sensitiveWord))
								{
									sensitiveWord = response.Oo().〇0〇oO08().get(i).Oo().get(kk).〇0〇oO08();
								}
								else
								{
									sensitiveWord += "," + response.Oo().〇0〇oO08().get(i).Oo().get(kk).〇0〇oO08();
								}
							}
						}
						callback.onListResult(1, keywords, sensitiveWord);
					}
				}
				catch (Exception ex)
				{
					// Any exception, including a failed call or a null field in the response,
					// reports code 2 with a null list.
					callback.onListResult(2, null, "");
				}
			}
		}).start();
	}
}
