/*
 * Holds the app's network settings as static state: base urls that RxHttp annotations expose as
 * named domains, OkHttp client factories, the parameters each request carries, and tables turning
 * numeric request codes into server method names. Class initialisation runs in text order: it sets
 * the url fields, lets a system property redirect them, builds customClient, then creates the
 * empty name tables. Each table fills itself on its first lookup under the class lock and is never
 * cleared afterwards. buildCommonParams pulls the token, device and user fields from other
 * singletons into a fresh map on each call.
 */
package com.mg.aiway.api.network;

import com.mg.aiway.AppConstants;
import com.mg.aiway.DeviceInfo;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;
import rxhttp.wrapper.annotation.OkClient;
import rxhttp.wrapper.ssl.HttpsUtils;

/**
 * API 配置类，用于管理和配置应用程序的网络API相关设置
 */
public class ApiConfig {
    /**
     * Registers this url with RxHttp under the domain name tts, so requests can select it by that
     * name instead of the default base.
     */
    @Domain(name = "tts")
    public static String ttsUrl = "https://speech-service.example";

    /**
     * The default base url, which RxHttp uses for relative paths that name no other domain.
     */
    @DefaultDomain
    public static String bizUrl = "https://main-service.example";

    /**
     * This is also the only host AllowedHostVerifier accepts, so reassigning it changes which TLS
     * peers that verifier lets through.
     */
    @Domain(name = "TuiWenUrl")
    public static String tuiWenUrl = "https://content-service.example";

    /**
     * Starts with the same value as tuiWenUrl but is registered under its own domain name, so each
     * can be pointed at a different server independently.
     */
    @Domain(name = "StreamUrl")
    public static String streamUrl = "https://content-service.example";

    /** The folder of the sample videos the subtitle page shows. */
    public static String sampleUrl = "https://iflytts.oss-cn-qingdao.aliyuncs.com/wxapp/";

    /**
     * The setting "aiway.server" (a system property, e.g. http://127.0.0.1:8080) points every base
     * url at that server; the stand-in backend in stubs/backend sets it when it starts.
     */
    static {
        // Read once during class initialisation; setting the property after ApiConfig has loaded
        // leaves these fields as they are.
        String server = System.getProperty("aiway.server");
        // A null or empty value keeps the defaults; any other value is used verbatim, with no
        // check that it is a valid url.
        if (server != null && !server.isEmpty()) {
            ttsUrl = bizUrl = tuiWenUrl = streamUrl = server;
            sampleUrl = server + "/files/wxapp/";
        }
    }

    /**
     * Built once during class loading, after the static block, and registered with RxHttp under
     * the name customClient so requests can opt into it; createCustomClient itself returns a new
     * client on every call.
     */
    @OkClient(className = "Custom", name = "customClient")
    public static OkHttpClient customClient = createCustomClient();

    /**
     * Accepts a TLS peer only when its hostname equals the host of tuiWenUrl, ignoring case, and
     * the platform's default verifier also approves it; every other hostname returns false. The
     * allowed host is re-read from tuiWenUrl on each call, so reassigning that field affects later
     * handshakes.
     */
    static class AllowedHostVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
           // Passes the requested hostname and the session's peer host to Logger.d on every call,
           // before any decision is made.
           logging.core.util.Logger.d("hostname="+hostname+";session="+session.getPeerHost());
            // hostOf yields null for a null or malformed url, and URI.getHost also returns null
            // when the url has no authority part.
            String allowedHost = hostOf(ApiConfig.tuiWenUrl);
            if (allowedHost != null && allowedHost.equalsIgnoreCase(hostname)) {
                // A matching host is necessary but not sufficient, because the default verifier
                // still checks the name against the peer's certificate.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            } else {
                return false;
            }
        }

        /**
         * URI.create throws IllegalArgumentException for a malformed url and NullPointerException
         * for null; both are turned into null here so verify treats them as a mismatch.
         */
        private static String hostOf(String url) {
            try {
                return URI.create(url).getHost();
            } catch (IllegalArgumentException | NullPointerException e) {
                return null;
            }
        }
    }


    /**
     * 创建并返回一个配置好的OkHttpClient实例。
     *
     * @return 配置好的OkHttpClient实例，用于网络请求。
     */
    public static OkHttpClient createHttpClient() {
        // SSLParams bundles the socket factory and trust manager that the builder must receive
        // together; HttpsUtils is called here without arguments.
        HttpsUtils.SSLParams s = HttpsUtils.getSslSocketFactory();

        // Each call builds a separate client with its own connection pool and dispatcher, so
        // callers should keep and reuse the result. Interceptors run in the order added:
        // HeaderInterceptor sees the request first, and DataEncryptInterceptor then sees it with
        // those headers already set. Connect, read and write each allow 180 seconds, so one
        // stalled phase can take three minutes to fail.
        return new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor()) //添加自定义拦截器
                .addInterceptor(new DataEncryptInterceptor()) //添加自定义拦截器
                // SSL 设置
                .sslSocketFactory(s.sSLSocketFactory,s.trustManager)
                .build();
    }

    /**
     * 构建通用请求参数
     *
     * @return 将通用参数以键值对形式存储的 Map 对象
     */
    public static Map<String, Object> buildCommonParams() {
        // A new map is built per call, so callers may add or change keys without affecting other
        // requests.
        Map<String, Object> map = new HashMap<>();
        // The cast happens outside the try, so a stored value that is not a String throws
        // ClassCastException to the caller instead of being swallowed below; the empty string is
        // passed as the default argument.
        String accessToken = (String) SPUtils.get("access_token", "");
        try {
            // An empty appKey triggers loadDeviceInfo before any device field is read; once appKey
            // is non-empty, later calls skip the load.
            if (StringUtil.isEmpty(DeviceInfo.getInstance().appKey)) {
                DeviceInfo.getInstance().loadDeviceInfo();
            }
            map.put("sha1", DeviceInfo.getInstance().appKey);
            map.put("df", AppConstants.appChannel);
            // getInstance is called only for its side effect and its result is discarded; userId
            // and sid are then read as static fields of UserManager.
            UserManager.getInstance();
            map.put("userid", UserManager.userId);
            UserManager.getInstance();
            map.put("sid", UserManager.sid);
            map.put("deviceid", DeviceInfo.getInstance().deviceId);
            map.put("osid", DeviceInfo.getInstance().osName);// 操作系统版本
            // lg, ap, appid, apiVersion and pid are constants, identical on every call; ap is
            // always wifi, whatever the real connection is.
            map.put("lg", "zh_hans");
            map.put("version", DeviceInfo.getInstance().appVersion);  // 产品版本号
            map.put("ua", DeviceInfo.getInstance().deviceInfo); //用户代理
            map.put("ap", "wifi");  // 接入点
            map.put("appid", "aiway");
            map.put("token", accessToken); // 登陆令牌
            // deductGold is stored as a Boolean, not a String, so the map's values mix types and
            // whatever serialises the map must handle both.
            map.put("deductGold", true);
            // sign is set straight from appSecret, so unlike timestamp it does not change from one
            // call to the next.
            map.put("sign", DeviceInfo.getInstance().appSecret);
            // Whole seconds as a string: 12345678 ms becomes 12345 after integer division, and
            // then "12345".
            map.put("timestamp", (System.currentTimeMillis() / 1000) + ""); // 时间戳
            map.put("apiVersion", "5");
            map.put("pid", "mix");
        } catch (Exception e) {
        }
        // Any exception inside the try is swallowed, so the map can come back partly filled,
        // keeping the keys put before the failure and missing the later ones.
        return map;
    }

    /**
     * Each table maps a request code, held as a string, to a server method name, and a code can
     * mean different methods in different tables: 1005 is UpdateUserInfo here but chatAzure2 in
     * taskApiNames.
     */
    private static final Map<String,String> userApiNames = new HashMap<>();
    /**
     * 1023 is textToVideoTask in this table but rebuildImage in aiTaskApiNames, so the caller's
     * choice of getter decides the method.
     */
    private static final Map<String,String> taskApiNames = new HashMap<>();
    /**
     * Overlaps heavily with taskApiNames and also holds some account and payment codes; each
     * getter reads only its own table and never falls back to another.
     */
    private static final Map<String,String> aiTaskApiNames = new HashMap<>();
    /**
     * Holds only the code that getVoiceApiName fills it with.
     */
    private static final Map<String,String> voiceApiNames = new HashMap<>();
    /**
     * Keyed by five-digit codes, unlike the four-digit user and task codes.
     */
    private static final Map<String,String> uploadApiNames = new HashMap<>();

    /**
     * 按编号查询用户相关接口的方法名，首次调用时填充映射表
     */
    public static synchronized String getUserApiName(String token) {
        // Emptiness marks the unfilled state, and since the map is private and never cleared, the
        // fill runs once, on the first call. synchronized locks ApiConfig.class, the same lock the
        // other four getters use, so no thread can read the map while it is half filled and miss a
        // key.
        if(userApiNames.isEmpty()){
            userApiNames.put("1003","UserRegister");
            userApiNames.put("1004","UserLogin");
            userApiNames.put("1005","UpdateUserInfo");
            userApiNames.put("1007","pseudoAzure");
            userApiNames.put("1008","pseudoMaxAzure");
            userApiNames.put("1009","magicChat");
            userApiNames.put("1010","baiduChat");
            // Several names sit under more than one code: QueryOnlineMusicList under 1018 and
            // 1194, GetPaymentInfo under 1042 and 1117, and ALiSubscribeOrder under 1040 and 1144.
            userApiNames.put("1018","QueryOnlineMusicList");
            userApiNames.put("1019","QueryUserMusicList");
            userApiNames.put("1145","GrayControl");
            userApiNames.put("1030","GetBills");
            userApiNames.put("1066","BindPhone");
            userApiNames.put("1037","UserUnregister");
            userApiNames.put("1039","WXSubscribeOrder");
            userApiNames.put("1040","ALiSubscribeOrder");
            userApiNames.put("1076","CouponInfo"); // 获取优惠券
            userApiNames.put("1041","queryProductInfo");
            userApiNames.put("1042","GetPaymentInfo");
            userApiNames.put("1049","GetBanner");
            userApiNames.put("1078","VideoParse"); // 视频解析
            userApiNames.put("1090","ThirdPartyLogin"); // 第三方登陆
            userApiNames.put("1092","AliGetPhoneNum"); //获取手机号
            userApiNames.put("1057","SendAuthCode"); // 获取验证码
            userApiNames.put("1104","UserBan"); // 查看用户是否被禁用
            userApiNames.put("1106","MixAuthToken");
            userApiNames.put("1031","EarnCoins"); // 赚取金币
            userApiNames.put("1032","GetAnchorDetail");
            userApiNames.put("1033","GetAnchorType");
            userApiNames.put("1043","ConsumeCoins"); // 金币消耗
            userApiNames.put("1117","GetPaymentInfo");
            userApiNames.put("1112","SendAdvice"); // 提交建议
            userApiNames.put("1114","AiLimit");
            userApiNames.put("1127","XmPayOrder");
            userApiNames.put("1128","XmOrderStatus");
            userApiNames.put("1130","GetMovieTextType");
            userApiNames.put("1131","GetMovieTextSample");
            userApiNames.put("1140","ActivateGiftCard");
            userApiNames.put("1113","GetUserStatus");
            userApiNames.put("1144","ALiSubscribeOrder");  // 支付宝会员开通
            userApiNames.put("1150","SubmitFileTransParams");
            userApiNames.put("1151","SubmitFileTrans");
            userApiNames.put("1152","GetAcsResponse");
            userApiNames.put("1155","Share");
            userApiNames.put("1157","WXUpToSvipOrder");
            userApiNames.put("1158","ALiUpToSvipOrder");
            userApiNames.put("1166","UserLogout");  // 用户注销
            userApiNames.put("1168","ScanLogin");
            userApiNames.put("1170","WXSubscribeOrderWithPolicy");
            userApiNames.put("1171","ALiSubscribeOrderV2WithPolicy");
            userApiNames.put("1172","UserPolicyInfo");  // 获取用户政策
            userApiNames.put("1174","UserPolicyConsumeRecord");  // 用户政策消耗记录
            userApiNames.put("1175","GetTxAuthorization");
            userApiNames.put("1177","ApplyInvoice");  // 申请开发票
            userApiNames.put("1178","InvoiceInfo");  // 用户开发票信息
            userApiNames.put("1185","GetSampleDict");
            userApiNames.put("1186","CreateQyQrCode");  // 生成企业二维码
            userApiNames.put("1194","QueryOnlineMusicList");
            userApiNames.put("1195","GetAnchorTypeTuiWen");
            userApiNames.put("1196","GetAnchorDetailTuiWen");
            userApiNames.put("1200","AiIdPhoto");
            userApiNames.put("1201","AiPortrait");  // AI人像写真
            userApiNames.put("1202","GetVideoResourceTypeTextSample");
            userApiNames.put("1053","GetInviteInfo");  // 邀请信息
            userApiNames.put("1054","GetInviteRecord");  // 邀请记录
            userApiNames.put("1055","GetAwardRecord");  // 获奖记录
            userApiNames.put("1056","WithdrawCash");  // 提现
            userApiNames.put("1138","GetArticleSampleType");
            userApiNames.put("1139","GetArticleSamples");

        }
        // Keys match as exact strings; an unlisted code or null returns null, since HashMap
        // accepts a null key without throwing.
        return userApiNames.get(token);
    }

    /**
     * Same fill-once pattern on the same class lock, so filling any one table briefly blocks
     * lookups in all five.
     */
    public static synchronized String getTaskApiName(String token) {
        if(taskApiNames.isEmpty()){
            taskApiNames.put("1001","voiceConsume");
            taskApiNames.put("1005","chatAzure2");
            taskApiNames.put("1007","pseudoAzure");
            taskApiNames.put("1008","pseudoMaxAzure");
            taskApiNames.put("1009","magicChat");
            taskApiNames.put("1010","baiduChat");
            taskApiNames.put("1017","imgToImg");
            taskApiNames.put("1018","getDictInfo");
            taskApiNames.put("1016","getFreeTimes");
            taskApiNames.put("1031","getTaskPage");
            taskApiNames.put("1037","editTaskName");
            taskApiNames.put("1038","deleteTask");
            taskApiNames.put("1040","estimatedDuration");
            taskApiNames.put("1044","pptOutline");
            taskApiNames.put("1045","creatPptTask");
            taskApiNames.put("1046","pptGenerateFile");
            taskApiNames.put("1047","listPptTemplate");
            taskApiNames.put("1048","editPptInfo");
            taskApiNames.put("1049","editCollectionPpt");
            taskApiNames.put("1050","getGifRandom");
            taskApiNames.put("1056","outlinePluginStream");
            taskApiNames.put("1059","previewTemplate");
            taskApiNames.put("1060","editOutline");
            taskApiNames.put("1061","pptRecordJson");
            taskApiNames.put("1062","submitRemoveSubtitleTask");
            taskApiNames.put("1066","getSubtitlesTask");
            taskApiNames.put("1067","rename");
            taskApiNames.put("1068","remove");
            taskApiNames.put("1069","imgPreview"); // 预览图片
            taskApiNames.put("1020","createTxt");
            taskApiNames.put("1023","textToVideoTask");
            taskApiNames.put("1027","txtToPictures");
            taskApiNames.put("1028","getUserTaskResult"); // 获取用户任务的结果
            taskApiNames.put("1036","txtToPicturesAndVoice");
            taskApiNames.put("1034","storyBoarding");
            taskApiNames.put("1041","storyBoardingImg");
            taskApiNames.put("1042","storyBoardingImgByType");
            taskApiNames.put("1032","removeWatermark");
            taskApiNames.put("1070","SensitiveWordCheck"); // 敏感词检查
            taskApiNames.put("1072","separation"); // 分离元素
            taskApiNames.put("1073","getOldPics");
            taskApiNames.put("1074","videoEdit"); // 视频编辑
            taskApiNames.put("1075","comicTweets");
            taskApiNames.put("1077","listFontFamily");
            taskApiNames.put("1078","getSeparationList"); // 用户元素分离记录
            taskApiNames.put("1080","pictureEdit");
            taskApiNames.put("1081","listRouteStatus");
            taskApiNames.put("1084","videoVfx"); // 视频特效
            taskApiNames.put("1090","wordArt"); // 艺术字
            taskApiNames.put("1092","faceMerge");
            taskApiNames.put("1093","getVideoResource");
            taskApiNames.put("1094","download");
            taskApiNames.put("1109","generateExcel");
            taskApiNames.put("1011","keywordsCheck");

        }
        // Returns null for a code not listed here, even when another table knows that code.
        return taskApiNames.get(token);
    }

    /**
     * The largest table, and it includes five-digit codes such as 10361 and 10421, which are
     * separate keys from 1036 and 1042.
     */
    public static synchronized String getAiTaskApiName(String token) {
        if(aiTaskApiNames.isEmpty()){
            aiTaskApiNames.put("1001","voiceConsume");
            aiTaskApiNames.put("1005","chatAzure2");
            aiTaskApiNames.put("1007","pseudoAzure");
            aiTaskApiNames.put("1008","pseudoMaxAzure");
            aiTaskApiNames.put("1009","magicChat");
            aiTaskApiNames.put("1010","baiduChat");
            aiTaskApiNames.put("1017","imgToImg");
            aiTaskApiNames.put("1030","GetBills");
            aiTaskApiNames.put("1037","UserUnregister");
            aiTaskApiNames.put("1039","WXSubscribeOrder");
            aiTaskApiNames.put("1040","ALiSubscribeOrder");
            aiTaskApiNames.put("1078","VideoParse"); // 视频解析
            aiTaskApiNames.put("1096","ThirdPartyLogin"); // 第三方登陆
            // 1092 means faceMerge here but AliGetPhoneNum in userApiNames.
            aiTaskApiNames.put("1092","faceMerge"); // 换人脸
            aiTaskApiNames.put("1057","SendAuthCode"); // 获取验证码
            aiTaskApiNames.put("1018","getDictInfo");
            aiTaskApiNames.put("1104","UserBan"); // 查看用户是否被禁用
            aiTaskApiNames.put("1106","MixAuthToken");
            aiTaskApiNames.put("1016","getFreeTimes");
            aiTaskApiNames.put("1044","pptOutline");  // ppt大纲生成
            aiTaskApiNames.put("1045","creatPptTask");
            aiTaskApiNames.put("1046","pptGenerateFile");  // ppt生成
            aiTaskApiNames.put("1047","listPptTemplate");  // ppt模板
            aiTaskApiNames.put("1048","memesVideo");
            aiTaskApiNames.put("1049","editCollectionPpt");
            aiTaskApiNames.put("1050","getGifRandom");
            aiTaskApiNames.put("1056","outlinePluginStream");
            aiTaskApiNames.put("1060","editOutline");
            aiTaskApiNames.put("1020","createTxt");
            aiTaskApiNames.put("1023","rebuildImage");
            aiTaskApiNames.put("1027","txtToPictures");
            aiTaskApiNames.put("1028","getUserTaskResult"); // 获取用户任务的结果
            aiTaskApiNames.put("1036","txtToPicturesAndVoice");
            aiTaskApiNames.put("10361","txtToPicturesAndVoiceNew");
            aiTaskApiNames.put("1085","newYearTuiWen");
            aiTaskApiNames.put("1034","storyBoarding");
            aiTaskApiNames.put("1041","storyBoardingImg");
            aiTaskApiNames.put("1042","storyBoardingImgByType");
            aiTaskApiNames.put("10421","storyBoardingImgByTypeNew");
            aiTaskApiNames.put("1058","ListHcarsTemplatesType");
            aiTaskApiNames.put("1059","ListHcarsTemplates");
            aiTaskApiNames.put("1065","getImgStyle"); // 获取图片样式
            aiTaskApiNames.put("1070","SensitiveWordCheck"); // 敏感词检查
            // Both 1001 and 1055 resolve to voiceConsume, which is also the only entry in
            // voiceApiNames.
            aiTaskApiNames.put("1055","voiceConsume");
            aiTaskApiNames.put("1061","deductSoftSubtitle");
            aiTaskApiNames.put("1062","submitRemoveSubtitleTask");
            aiTaskApiNames.put("1081","listRouteStatus");
            aiTaskApiNames.put("1066","getSubtitlesTask");
            aiTaskApiNames.put("1067","rename");
            aiTaskApiNames.put("1068","remove");
            aiTaskApiNames.put("1076","listVideoPresetsBg");
            aiTaskApiNames.put("1077","listFontFamily");
            aiTaskApiNames.put("1082","imgCreateImg");
            aiTaskApiNames.put("1083","textCreateImg");
            aiTaskApiNames.put("1084","videoVfx"); // 视频特效
            aiTaskApiNames.put("1031","getTaskPage");
            // This second put of 1037 replaces the UserUnregister entry made earlier, so
            // getAiTaskApiName("1037") returns editTaskName.
            aiTaskApiNames.put("1037","editTaskName");
            aiTaskApiNames.put("1038","deleteTask");
            aiTaskApiNames.put("1086","getBoard");
            aiTaskApiNames.put("1075","comicTweets");
            aiTaskApiNames.put("1035","createVideo"); // 创建视频
            aiTaskApiNames.put("1074","videoEdit"); // 视频编辑
            aiTaskApiNames.put("1053","getTransResult");
            aiTaskApiNames.put("1073","getOldPics");
            aiTaskApiNames.put("1080","pictureEdit");
            aiTaskApiNames.put("1069","imgPreview"); // 预览图片
            // 1069 and 1094 both give imgPreview here, while taskApiNames maps 1094 to download.
            aiTaskApiNames.put("1094","imgPreview"); // 预览图片
            aiTaskApiNames.put("1093","getVideoResource");
            aiTaskApiNames.put("1100","fetchArticle");
            aiTaskApiNames.put("1032","removeWatermark");
        }
        return aiTaskApiNames.get(token);
    }
    /**
     * Holds a single code, 1055; every other code returns null.
     */
    public static synchronized String getVoiceApiName(String token) {
        if(voiceApiNames.isEmpty()){
            voiceApiNames.put("1055","voiceConsume");

        }
        return voiceApiNames.get(token);
    }
    /**
     * Knows only 13000 and 13001; any other code returns null.
     */
    public static synchronized String getUploadApiName(String token) {
        if(uploadApiNames.isEmpty()){
            uploadApiNames.put("13000","getUploadSignature");
            uploadApiNames.put("13001","submitRemoveSubtitleTaskV2");

        }
        return uploadApiNames.get(token);
    }
    /**
     * Same timeouts, interceptors and SSL setup as createHttpClient, but a new instance on each
     * call that shares no connection pool with the customClient field built at class load.
     */
    public static OkHttpClient createCustomClient() {
        HttpsUtils.SSLParams s = HttpsUtils.getSslSocketFactory();
        return new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor()) //添加自定义拦截器
                .addInterceptor(new DataEncryptInterceptor()) //添加自定义拦截器
                // SSL 设置
                .sslSocketFactory(s.sSLSocketFactory,s.trustManager)
                 .build();
    }
}
