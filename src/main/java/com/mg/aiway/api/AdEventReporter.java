/*
 * Sends ad conversion events from the app to channel-specific endpoints on one ad server, with one
 * HTTP POST per call. Each report method first checks AppConstants.appChannel and returns silently
 * when it does not match. Otherwise it builds a JSON body shaped as {cmd, appid, base, param},
 * where base comes from buildBaseParams and param holds the event type, an optional fee and device
 * identifiers, some passed through HashUtil.hash. The request runs off the caller's thread, and
 * the result goes to a ResultCallback: onSuccess gets the raw response when its status is "0", and
 * onFailed gets a message otherwise. The only instance state is the Context used to load the
 * network error text.
 */
package com.mg.aiway.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mg.aiway.AppConstants;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.DeviceInfo;
import com.mg.aiway.R;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.AdUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.crypto.HashUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import logging.core.util.Logger;

/**
 * Instances hold only a Context, so one reporter can serve several reports at once; each request
 * builds its own JSON objects and connection, while buildBaseParams reads shared singletons at
 * send time.
 */
public class AdEventReporter {

    /**
     * Read only inside the catch blocks, to look up R.string.network_error for onFailed; it is not
     * final and not null-checked, so it must be set before any report can fail.
     */
    Context context;

    public AdEventReporter(Context context){
        this.context = context;
    }
    /**
     * 调用华为api报告事件
     * @param eventType 事件类型
     * @param fee 价值
     * @param callback 回调
     */
    public void postLinkEvent(final String eventType, final String fee, final ResultCallback callback)
    {
        // A new plain Thread is started per call, so the method returns at once and the callback
        // fires on that worker thread, not the UI thread. This method has no channel check of its
        // own; reportHuaweiEvent applies the "huawei" check and fills trackId before delegating
        // here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every report method posts to its own fixed path on the same host; only the
                    // path, cmd and param fields differ between channels.
                    String path="https://adserver.example/bizad/adhuawei/linkEvent";
                    String result="";
                    URL url = new URL(path);

                    JSONObject joData = new JSONObject();
                    joData.put("cmd","eventCall");
                    joData.put("appid","aiway");
                    // base is rebuilt on every request from the current DeviceInfo, UserManager
                    // and AppConstants values, so a userId or sid set after login shows up in the
                    // next event.
                    joData.put("base",buildBaseParams());

                    JSONObject params=new JSONObject();
                    // fee is sent only when StringUtil.isEmpty rejects it, after formatting
                    // through Utils.setFormat with the pattern "0"; a null or empty fee leaves the
                    // key out instead of sending a blank.
                    if(!StringUtil.isEmpty(fee))
                    {
                        params.put("fee", Utils.setFormat("0",fee));
                    }

                    params.put("eventType",eventType);
                    // addf is whatever RemoteConfig returns when the worker thread builds the
                    // body, not when the method was called.
                    params.put("addf", RemoteConfig.getInstance().getAdDef());

                    if(StringUtil.isEmpty(""))
                    {
                        params.put("imei","");
                    }
                    else
                        params.put("imei","");

                    params.put("idfa","");
                    // In this method androidid and oaid are sent unhashed, while several other
                    // channel methods hash them first.
                    params.put("androidid", Utils.getAndroidId());

                    // When fetchOaid gives an empty value, AppConstants.oaid is sent instead, so
                    // the field is filled whenever either source holds an id.
                    if(StringUtil.isEmpty(BaseApplication.getInstance().fetchOaid()))
                        params.put("oaid", AppConstants.oaid);
                    else
                        params.put("oaid",BaseApplication.getInstance().fetchOaid());
                    params.put("idfa","");

                    // trackid is read from the static AppConstants.trackId, which
                    // reportHuaweiEvent fills when it is empty; a direct call to postLinkEvent
                    // sends whatever is stored there.
                    params.put("trackid",AppConstants.trackId);
                    joData.put("param",params);

                    Logger.log(path);
                    Logger.log(joData.toString());
                    // openConnection does not contact the server yet; the request goes out when
                    // the output stream is opened and written below.
                    HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                    try {
                    // Only the connect timeout is set, at 20000 ms (20 s); reading the response
                    // uses the connection's default read timeout.
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    // 发送POST请求必须设置如下两行
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    // The body is written as UTF-8 bytes below, matching the charset declared in
                    // this header.
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // 获取 URLConnection 对象对应的输出流
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    String content=joData.toString();

                    out.write(content.getBytes("utf8"));
                    out.flush();
                    // Closing the output stream ends the request body. getInputStream then waits
                    // for the response and throws an IOException on an HTTP error status, which
                    // the catch below reports as a network error.
                    out.close();

                    InputStream in=connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    // Lines are joined without separators, so a response spread over several lines
                    // still parses as one JSON object below.
                    while((line=reader.readLine())!=null)
                    {
                        result+=line;
                    }
                    reader.close();
                    } finally { connection.disconnect(); }

                    Logger.log(result);
                    // A body that is not valid JSON, or that has no status field, throws
                    // JSONException; the catch then reports the network error text instead of a
                    // server message.
                    JSONObject joRet=new JSONObject(result);
                    String status=joRet.getString("status");
                    // status is compared as a string. "0" means success and passes the raw
                    // response text to onSuccess; "100027" gets a fixed message; any other value
                    // forwards the server's descinfo. If descinfo is missing, that lookup throws
                    // and the network error message is sent instead.
                    if(status.equals("0"))
                    {
                        callback.onSuccess(result);
                    }
                    else if(status.equals("100027"))
                    {
                        callback.onFailed("请检查权限或升级版本");
                    }
                    else
                        callback.onFailed(joRet.getString("descinfo"));
                } catch (Exception e) {
                    // Every exception from building the body, I/O or parsing ends here with the
                    // localized network_error text; the exception itself is neither logged nor
                    // passed on.
                    callback.onFailed(context.getString(R.string.network_error));
                }


            }
        }).start();

    }

    /**
     * Builds the base object sent with every channel request. If DeviceInfo has no appKey yet,
     * loadDeviceInfo runs first so sha1 can be filled. The other fields are copied at call time,
     * and ap, appid and pid are literals. Any exception is swallowed, and the object comes back
     * with whatever keys were put before it, so callers never see an error from here but may get a
     * partial base.
     */
    public JSONObject buildBaseParams()
    {
        JSONObject joData=new JSONObject();
        try {

            // Checking appKey first makes loadDeviceInfo lazy: it runs only while appKey is still
            // empty, and later calls reuse the loaded singleton values.
            if(StringUtil.isEmpty(DeviceInfo.getInstance().appKey))
            {
                DeviceInfo.getInstance().loadDeviceInfo();
            }
            joData.put("sha1",DeviceInfo.getInstance().appKey);
        joData.put("df", AppConstants.appChannel);
        // If these UserManager fields are null objects, org.json's put removes the key instead of
        // storing it, so base then simply lacks userid, sid or deviceid.
        joData.put("userid", UserManager.getInstance().userId);
        joData.put("sid", UserManager.getInstance().sid);
        joData.put("deviceid", UserManager.getInstance().deviceId);
        joData.put("osid", DeviceInfo.getInstance().osName);
        joData.put("lg", DeviceInfo.getInstance().language);
        joData.put("version", DeviceInfo.getInstance().appVersion);
        joData.put("ua", DeviceInfo.getInstance().deviceInfo);
            // ap is always the literal "wifi", whatever network the device is actually on.
            joData.put("ap","wifi");
            joData.put("appid","aiway");
            joData.put("pid","mix");

        }catch (Exception ex){

        }

        return  joData;
    }

    /**
     * 调用jlapi报告事件
     * @param eventType 事件类型
     * @param fee 价值
     * @param callback 回调
     */
    public void reportJladEvent(final String eventType, final String fee, final ResultCallback callback) {
        // This guard calls equals on the literal, so a null appChannel just returns here, while
        // the guards that call equals on appChannel itself need it non-null. As in every guard,
        // returning early means the callback is never called.
        if (!"jlad".equals(AppConstants.appChannel)) {
            return;
        }
        // The work goes to TaskExecutor instead of a new Thread, so the callback runs on whatever
        // thread that executor runs tasks on.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = "https://adserver.example/bizad/ad/aixzdsJl/adEvent";
                    String result = "";
                    URL url = new URL(path);

                    JSONObject joData = new JSONObject();
                    joData.put("cmd", "eventCall");
                    joData.put("appid", "aiway");
                    joData.put("base", buildBaseParams());

                    JSONObject params = new JSONObject();
                    if (!StringUtil.isEmpty(fee)) {
                        params.put("fee", Utils.setFormat("0", fee));
                    }
                    params.put("eventType", eventType);
                    // addf is the fixed string "gdtad" here, not the RemoteConfig value used by
                    // the other channels.
                    params.put("addf", "gdtad");
                    if (StringUtil.isEmpty("")) {
                        params.put("imei", "");
                    } else
                        params.put("imei", HashUtil.hash(""));

                    params.put("idfa", "");
                    // androidid and oaid both go through HashUtil.hash, and the same hashed oaid
                    // is sent under both hash_oaid and oaid; there is no fallback to
                    // AppConstants.oaid.
                    params.put("androidid", HashUtil.hash(Utils.getAndroidId()));
                    params.put("hash_oaid", HashUtil.hash(BaseApplication.getInstance().fetchOaid()));
                    params.put("oaid", HashUtil.hash(BaseApplication.getInstance().fetchOaid()));

                    joData.put("param", params);


                    // Unlike the other report methods, this one passes neither the request nor the
                    // response to Logger.log.
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    // 发送POST请求必须设置如下两行
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // 获取 URLConnection 对象对应的输出流
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    String content = joData.toString();

                    out.write(content.getBytes("utf8"));
                    out.flush();
                    out.close();

                    InputStream in = connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                    reader.close();
                    } finally { connection.disconnect(); }

                    // Response handling matches postLinkEvent: "0" goes to onSuccess, "100027"
                    // gets the fixed message, and anything else gets descinfo.
                    JSONObject joRet = new JSONObject(result);
                    String status = joRet.getString("status");
                    if (status.equals("0")) {
                        callback.onSuccess(result);
                    } else if (status.equals("100027")) {
                        callback.onFailed("请检查权限或升级版本");
                    } else
                        callback.onFailed(joRet.getString("descinfo"));
                } catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * 调用oppo的api报告事件
     * @param eventType 事件类型
     * @param fee 价值
     * @param callback 回调
     */
    public void reportOppoEvent(final String eventType, final String fee, final ResultCallback callback)
    {
       // appChannel is dereferenced directly, so it must be non-null when this is called; for any
       // channel other than "oppo" the method returns without a callback.
       if(!AppConstants.appChannel.equals("oppo"))
            return;

        // A new Thread per call, as in postLinkEvent, so the callback arrives on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path="https://adserver.example/bizad/ad/aiwayOppo/adEvent";
                    String result="";
                    URL url = new URL(path);

                    JSONObject joData = new JSONObject();
                    joData.put("cmd","eventCall");
                    joData.put("appid","aiway");
                    joData.put("base",buildBaseParams());

                    JSONObject params=new JSONObject();
                    if(!StringUtil.isEmpty(fee))
                    {
                        params.put("fee", Utils.setFormat("0",fee));
                    }

                    params.put("eventType",eventType);
                    params.put("addf", RemoteConfig.getInstance().getAdDef());

                    if(StringUtil.isEmpty(""))
                    {
                        params.put("imei","");
                    }
                    else
                        params.put("imei",HashUtil.hash(""));

                    params.put("idfa","");
                    // androidid is hashed, and the OAID goes out in two forms: hashed as hash_oaid
                    // and raw as oaid, with no AppConstants.oaid fallback.
                    params.put("androidid", HashUtil.hash(Utils.getAndroidId()));
                    params.put("hash_oaid", HashUtil.hash(BaseApplication.getInstance().fetchOaid()));
                    params.put("oaid",BaseApplication.getInstance().fetchOaid());
                    joData.put("param",params);


                    Logger.log(path);
                    Logger.log(joData.toString());
                    HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                    try {
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    // 发送POST请求必须设置如下两行
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // 获取 URLConnection 对象对应的输出流
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    String content=joData.toString();

                    out.write(content.getBytes("utf8"));
                    out.flush();
                    out.close();

                    InputStream in=connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while((line=reader.readLine())!=null)
                    {
                        result+=line;
                    }
                    reader.close();
                    } finally { connection.disconnect(); }

                    Logger.log(result);
                    JSONObject joRet=new JSONObject(result);
                    String status=joRet.getString("status");
                    if(status.equals("0"))
                    {
                        callback.onSuccess(result);
                    }
                    else if(status.equals("100027"))
                    {
                        callback.onFailed("请检查权限或升级版本");
                    }
                    else
                        callback.onFailed(joRet.getString("descinfo"));
                }catch (Exception ex)
                {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    /**
     * 调用huawei的api报告事件
     * @param eventType 事件类型
     * @param fee 价值
     * @param callback 回调
     */
    public void reportHuaweiEvent(Activity activity, final String eventType, final String fee, final ResultCallback callback)
    {
        // For any channel other than "huawei" this returns without calling the callback, so a
        // caller cannot tell a skipped report from one still in flight.
        if(!AppConstants.appChannel.equals("huawei"))
            return;

        // trackId is looked up once, using the activity and the package name "com.mg.aiway", and
        // stored in the static AppConstants.trackId; later calls reuse it even with another
        // activity. The lookup runs on the caller's thread, before postLinkEvent starts its worker
        // thread.
        if(StringUtil.isEmpty(AppConstants.trackId))
            AppConstants.trackId = AdUtils.getTrackId(activity,"com.mg.aiway");

        // postLinkEvent sends the event with the trackId resolved above and reports to the same
        // callback.
        postLinkEvent(eventType,fee,callback);
    }

    /**
     * 调用vivo广告api报告事件
     * @param eventType 事件类型
     * @param fee 价值
     * @param callback 回调
     */
    public void reportVivoAdEvent(final String eventType, final String fee, final ResultCallback callback)
    {
        // A null-safe guard like the one for "jlad": only the channel "vivoad" proceeds, and any
        // other channel returns without a callback.
        if(!"vivoad".equals(AppConstants.appChannel))
            return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // path and result are declared outside the try here, unlike the other methods, but
                // they are used only inside it.
                String path="https://adserver.example/bizad/ad/commonVivo/adEvent";
                String result="";
                try {
                    URL url = new URL(path);

                    JSONObject joData = new JSONObject();
                    // cmd is "aixzds-app" here, while the other methods send "eventCall"; this
                    // method adds no addf to param either.
                    joData.put("cmd","aixzds-app");
                    joData.put("appid","aiway");
                    joData.put("base",buildBaseParams());

                    JSONObject params=new JSONObject();
                    // fee is put as passed, without the empty check or Utils.setFormat used
                    // elsewhere. An empty string is sent as "", and a null fee drops the key,
                    // because org.json's put removes the key when the value is null.
                    params.put("fee", fee);
                    params.put("eventType",eventType);

                    if(StringUtil.isEmpty(""))
                    {
                        params.put("imei","");
                    }
                    else
                        params.put("imei", HashUtil.hash(""));

                    params.put("idfa","");
                    // androidid and oaid are both hashed, and hash_oaid is not sent.
                    params.put("androidid", HashUtil.hash(Utils.getAndroidId()));
                    params.put("oaid",HashUtil.hash(BaseApplication.getInstance().fetchOaid()));
                    joData.put("param",params);


                    Logger.log(joData.toString());
                    HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                    try {
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    // 发送POST请求必须设置如下两行
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // 获取 URLConnection 对象对应的输出流
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    String content=joData.toString();

                    out.write(content.getBytes("utf8"));
                    out.flush();
                    out.close();

                    InputStream in=connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while((line=reader.readLine())!=null)
                    {
                        result+=line;
                    }
                    reader.close();
                    } finally { connection.disconnect(); }

                    Logger.log(result);
                    JSONObject joRet=new JSONObject(result);
                    String status=joRet.getString("status");
                    if(status.equals("0"))
                    {
                        callback.onSuccess(result);
                    }
                    else if(status.equals("100027"))
                    {
                        callback.onFailed("请检查权限或升级版本");
                    }
                    else
                        callback.onFailed(joRet.getString("descinfo"));
                }catch (Exception ex)
                {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    /**
     * 调用baidu的api报告事件
     * @param eventType 事件类型
     * @param fee 价值
     * @param callback 回调
     */
    public void reportBaiduEvent(final String eventType, final String fee, final ResultCallback callback)
    {
        // Only the channel string "bdad" proceeds; appChannel must be non-null here.
        if(!AppConstants.appChannel.equals("bdad"))
            return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path="https://adserver.example/bizad/ad/xzyuanbdevent";
                    String result="";
                    URL url = new URL(path);

                    JSONObject joData = new JSONObject();
                    joData.put("cmd","eventCall");
                    joData.put("appid","aiway");
                    joData.put("base",buildBaseParams());

                    JSONObject params=new JSONObject();
                    if(!StringUtil.isEmpty(fee))
                    {
                        params.put("fee", Utils.setFormat("0",fee));
                    }

                    params.put("eventType",eventType);
                    params.put("addf", RemoteConfig.getInstance().getAdDef());

                    if(StringUtil.isEmpty(""))
                    {
                        params.put("imei","");
                    }
                    else
                        params.put("imei","");

                    params.put("idfa","");
                    // androidid and oaid are sent raw, with no hash_oaid field and no
                    // AppConstants.oaid fallback.
                    params.put("androidid", Utils.getAndroidId());
                    params.put("oaid",BaseApplication.getInstance().fetchOaid());
                    joData.put("param",params);


                    // Log lines in this method carry a "dddd::" prefix, which the other methods do
                    // not use.
                    Logger.log("dddd::"+path);
                    Logger.log("dddd::"+joData.toString());
                    HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                    try {
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    // 发送POST请求必须设置如下两行
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // 获取 URLConnection 对象对应的输出流
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    String content=joData.toString();

                    out.write(content.getBytes("utf8"));
                    out.flush();
                    out.close();

                    InputStream in=connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while((line=reader.readLine())!=null)
                    {
                        result+=line;
                    }
                    reader.close();
                    } finally { connection.disconnect(); }

                    Logger.log("dddd::"+result);
                    JSONObject joRet=new JSONObject(result);
                    String status=joRet.getString("status");
                    if(status.equals("0"))
                    {
                        callback.onSuccess(result);
                    }
                    else if(status.equals("100027"))
                    {
                        callback.onFailed("请检查权限或升级版本");
                    }
                    else
                        callback.onFailed(joRet.getString("descinfo"));
                }catch (Exception ex)
                {
                    // Unlike the other methods, this one prints the stack trace before sending the
                    // network error text to onFailed.
                    ex.printStackTrace();
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }
    /**
     * 调用vivo广告api报告事件
     * @param eventType 事件类型
     * @param fee 价值
     * @param callback 回调
     */
    public void reportVivoEvent(final String eventType, final String fee, final ResultCallback callback)
    {
        // Only the channel string "vivo" proceeds. This method is separate from reportVivoAdEvent,
        // which checks "vivoad" and posts to a different path with a different cmd.
        if(!AppConstants.appChannel.equals("vivo"))
            return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path="https://adserver.example/bizad/ad/aiwayvivoEvent";
                    String result="";
                    URL url = new URL(path);

                    JSONObject joData = new JSONObject();
                    joData.put("cmd","eventCall");
                    joData.put("appid","aiway");
                    joData.put("base",buildBaseParams());

                    JSONObject params=new JSONObject();
                    if(!StringUtil.isEmpty(fee))
                    {
                        params.put("fee", Utils.setFormat("0",fee));
                    }

                    params.put("eventType",eventType);
                    params.put("addf", RemoteConfig.getInstance().getAdDef());

                    if(StringUtil.isEmpty(""))
                    {
                        params.put("imei","");
                    }
                    else
                        params.put("imei",HashUtil.hash(""));

                    params.put("idfa","");
                    // androidid is hashed, and so is oaid below; neither hash_oaid nor the
                    // AppConstants.oaid fallback is used.
                    params.put("androidid", HashUtil.hash(Utils.getAndroidId()));

                    params.put("oaid",HashUtil.hash(BaseApplication.getInstance().fetchOaid()));

                    joData.put("param",params);


                    Logger.log(path);
                    Logger.log(joData.toString());
                    HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                    try {
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    // 发送POST请求必须设置如下两行
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // 获取 URLConnection 对象对应的输出流
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    String content=joData.toString();

                    out.write(content.getBytes("utf8"));
                    out.flush();
                    out.close();

                    InputStream in=connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while((line=reader.readLine())!=null)
                    {
                        result+=line;
                    }
                    reader.close();
                    } finally { connection.disconnect(); }

                    Logger.log(result);
                    JSONObject joRet=new JSONObject(result);
                    String status=joRet.getString("status");
                    if(status.equals("0"))
                    {
                        callback.onSuccess(result);
                    }
                    else if(status.equals("100027"))
                    {
                        callback.onFailed("请检查权限或升级版本");
                    }
                    else
                        callback.onFailed(joRet.getString("descinfo"));
                }catch (Exception ex)
                {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /***
     * 报告小米事件
     * @param eventType 事件类型
     * @param fee 价格
     * @param callback 回调
     */
    public  void reportXiaomiEvent(final String eventType,final String fee,final ResultCallback callback)
    {
        // Only the channel string "xiaomi" proceeds; any other channel returns without a callback.
        if(!AppConstants.appChannel.equals("xiaomi")) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path="https://adserver.example/bizad/adxiaomi/xiaomiEvent";
                    String result="";
                    URL url = new URL(path);

                    JSONObject joData = new JSONObject();
                    joData.put("cmd","eventCall");
                    joData.put("appid","aiway");
                    joData.put("base",buildBaseParams());

                    JSONObject params=new JSONObject();
                    if(!StringUtil.isEmpty(fee))
                    {
                         params.put("fee", Utils.setFormat("0",fee));
                    }

                    params.put("eventType",eventType);
                    // The OAID appears twice. It is hashed as hash_oaid, always taken from
                    // fetchOaid, and raw as oaid, where AppConstants.oaid is used when fetchOaid
                    // is empty. androidid goes unhashed.
                    params.put("hash_oaid", HashUtil.hash(BaseApplication.getInstance().fetchOaid()));
                    params.put("androidid", Utils.getAndroidId());

                    if(StringUtil.isEmpty(BaseApplication.getInstance().fetchOaid()))
                        params.put("oaid", AppConstants.oaid);
                    else
                        params.put("oaid",BaseApplication.getInstance().fetchOaid());
                    params.put("idfa","");
                    // time is the current epoch time in milliseconds, turned into a decimal string
                    // and taken on the worker thread when the body is built, not when the method
                    // was called.
                    params.put("time",""+System.currentTimeMillis());
                    joData.put("param",params);


                    Logger.log(path);
                    Logger.log(joData.toString());
                    HttpURLConnection connection=(HttpURLConnection)url.openConnection();
                    try {
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    // 发送POST请求必须设置如下两行
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    // 获取 URLConnection 对象对应的输出流
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    String content=joData.toString();

                    out.write(content.getBytes("utf8"));
                    out.flush();
                    out.close();

                    InputStream in=connection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while((line=reader.readLine())!=null)
                    {
                        result+=line;
                    }
                    reader.close();
                    } finally { connection.disconnect(); }

                    Logger.log(result);
                    JSONObject joRet=new JSONObject(result);
                    // The parsed response also goes to Android's log at error level under the tag
                    // "dddd", besides Logger.log.
                    Log.e("dddd",joRet.toString());
                    String status=joRet.getString("status");
                    if(status.equals("0"))
                    {
                        callback.onSuccess(result);
                    }
                    else if(status.equals("100027"))
                    {
                        callback.onFailed("请检查权限或升级版本");
                    }
                    else
                        callback.onFailed(joRet.getString("descinfo"));
                }catch (Exception ex)
                {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    /**
     * Receives the outcome of a started report; it is never called when a channel guard returns
     * early. onSuccess gets the raw response body, and onFailed gets the fixed message for status
     * "100027", the server's descinfo, or the localized network_error string.
     */
    public interface ResultCallback{
        public void onSuccess(String result);
        public void onFailed(String msg);
    }
}
