/*
 * Builds one of four fixed groups of personal-data disclosure rows and shows them in a list
 * through PersonalInfoAdapter in mode 2. The intent's int extra "type", from 0 to 3, picks the
 * group. initView reads the type first, then buildItems fills the titles array and infoList, and
 * only after that are both handed to the adapter, since titles is assigned inside buildItems. Each
 * row's collection count comes from a different source depending on the group: SPUtils counters
 * for type 0, a fixed zero for type 1, and the size of a PersonalInfoStore list for types 2 and 3.
 */
package com.mg.aiway.aiui.activity.personal;

import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.PersonalBinding2;
import com.mg.aiway.network.bean.PersonalInfo;
import com.mg.aiway.ui.adapter.PersonalInfoAdapter;
import com.mg.aiway.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class Personal2Activity extends BaseVBActivity<PersonalBinding2> {
    PersonalInfoAdapter adapter;
    /**
     * Filled only by buildItems; it starts empty and is never cleared, so each buildItems call
     * appends another full set of rows.
     */
    List<PersonalInfo> infoList = new ArrayList<>();
    /**
     * Group selector taken from the intent extra; it defaults to 0, and values outside 0 to 3
     * match no branch in buildItems.
     */
    int type;
    /**
     * Row headings for the adapter; each branch creates exactly as many titles as it adds
     * PersonalInfo items, in the same order, and titles stays null when type matches no branch.
     */
    String[] titles;

    /**
     * Sets the group heading, the titles and the rows for the current type; any type other than 0
     * to 3 leaves infoList empty and titles null.
     */
    private void buildItems() {
        if (type == 0) {
            getBinding().nameText.setText("用户基本信息");
            titles = new String[]{"手机号", "第三方登录账号"};
            // Reads the counter stored under the same key as this row's look value, passing 0 as
            // the default and casting the result to int, so a stored count of 3 yields the text
            // 收集情况：3次.
            int loadPhoneCollect = (int) SPUtils.get(PersonalInfoStore.userinfoPhoneKey, 0);
            PersonalInfo personalInfo1 = new PersonalInfo();
            personalInfo1.objective = "使用目的：注册创建或绑定账号,完善网络身份标识";
            personalInfo1.scene = "使用场景：创建账号,客服服务";
            personalInfo1.collectNum = "收集情况：" + loadPhoneCollect + "次";
            personalInfo1.look = "userinfo_phone";
            infoList.add(personalInfo1);
            int loadThirdCollect = (int) SPUtils.get(PersonalInfoStore.userinfoThirdKey, 0);
            PersonalInfo personalInfo2 = new PersonalInfo();
            personalInfo2.objective = "使用目的：利用第三方账号信息注册创建账号,完善网络身份标识";
            personalInfo2.scene = "使用场景：第三方账号注册/登录";
            personalInfo2.collectNum = "收集情况：" + loadThirdCollect + "次";
            personalInfo2.look = "userinfo_third";
            infoList.add(personalInfo2);
        } else if (type == 1) {
            getBinding().nameText.setText("使用记录");
            // Both rows in this group show a fixed count of 0 and set no store key.
            titles = new String[]{"写作作品", "订单信息"};
            PersonalInfo personalInfo1 = new PersonalInfo();
            personalInfo1.objective = "使用目的：文字合成服务，售后服务";
            personalInfo1.scene = "使用场景：制作作品时收集使用的参数信息、文本内容以进行准确的智能写作合成；若用户制作有问题，可根据制作信息联系客服对接优化。";
            personalInfo1.collectNum = "收集情况：0次";
            personalInfo1.look = "peiyin";
            infoList.add(personalInfo1);
            PersonalInfo personalInfo2 = new PersonalInfo();
            personalInfo2.objective = "使用目的：每次提交支付时生成订单供用户查看；若订单有疑问可根据订单信息联系客服咨询确认。";
            personalInfo2.scene = "使用场景：历史订单保存和展示，售后服务";
            personalInfo2.collectNum = "收集情况：0次";
            personalInfo2.look = "consume";
            infoList.add(personalInfo2);
        } else if (type == 2) {
            getBinding().nameText.setText("设备内容读取");
            titles = new String[]{"设备剪切板内容读取"};
            PersonalInfo personalInfo1 = new PersonalInfo();
            personalInfo1.objective = "使用目的：创作文案时对文案进行粘贴";
            personalInfo1.scene = "使用场景：对创作文案进行复制";
            // The count shown is how many records the store holds under clipboardKey; an absent
            // key gives an empty list and so a count of 0.
            List<PersonalInfo> list = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.clipboardKey);
            personalInfo1.collectNum = "收集情况：" + list.size() + "次";
            personalInfo1.look = "history";
            // Records which store list the count above was taken from.
            personalInfo1.key = PersonalInfoStore.clipboardKey;
            infoList.add(personalInfo1);
        } else if (type == 3) {
            getBinding().nameText.setText("设备属性信息");
            // Ten titles that match, in order, the ten items below: the model, system version, SN,
            // OAID, AndroidID, package info, screen display, IP info, wifi status and system log
            // keys.
            titles = new String[]{"硬件型号(Model)", "操作系统版本", "SN", "OAID", "AndroidID", "App安装信息", "分辨率", "登录IP信息", "运营商", "系统日志"};

            PersonalInfo personalInfo1 = new PersonalInfo();
            personalInfo1.objective = "使用目的：适配不同机型，提高软件兼容性，保障功能稳定。";
            personalInfo1.scene = "使用场景：APP稳定运行";
            // Every item in this group follows one pattern: fixed purpose and scene texts, a count
            // equal to the size of the store list for its key, look set to history, and key set to
            // that same store key.
            List<PersonalInfo> list1 = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.modelKey);
            personalInfo1.collectNum = "收集情况：" + list1.size() + "次";
            personalInfo1.look = "history";
            personalInfo1.key = PersonalInfoStore.modelKey;
            infoList.add(personalInfo1);

            PersonalInfo personalInfo2 = new PersonalInfo();
            personalInfo2.objective = "使用目的：适配不同机型，提高软件兼容性，保障功能稳定。";
            personalInfo2.scene = "使用场景：APP稳定运行";
            List<PersonalInfo> list2 = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.systemVersionKey);
            personalInfo2.collectNum = "收集情况：" + list2.size() + "次";
            personalInfo2.look = "history";
            personalInfo2.key = PersonalInfoStore.systemVersionKey;
            infoList.add(personalInfo2);

            PersonalInfo item1 = new PersonalInfo();
            item1.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            item1.scene = "使用场景：APP安全运行";
            List<PersonalInfo> loadSnInfo = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.snLookupKey);
            item1.collectNum = "收集情况：" + loadSnInfo.size() + "次";
            item1.look = "history";
            item1.key = PersonalInfoStore.snLookupKey;
            infoList.add(item1);

            PersonalInfo item2 = new PersonalInfo();
            item2.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            item2.scene = "使用场景：APP安全运行";
            // oaidKey has the same value as oaidLookupKey, so either name reads the same stored
            // list.
            List<PersonalInfo> loadList = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.oaidKey);
            item2.collectNum = "收集情况：" + loadList.size() + "次";
            item2.look = "history";
            item2.key = PersonalInfoStore.oaidKey;
            infoList.add(item2);

            PersonalInfo item3 = new PersonalInfo();
            item3.objective = "使用目的：进行安全校验，保障服务安全稳定。";
            item3.scene = "使用场景：APP安全运行";
            List<PersonalInfo> loadAndroidIdInfo = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.androidIdLookupKey);
            item3.collectNum = "收集情况：" + loadAndroidIdInfo.size() + "次";
            item3.look = "history";
            item3.key = PersonalInfoStore.androidIdLookupKey;
            infoList.add(item3);

            PersonalInfo item4 = new PersonalInfo();
            item4.objective = "使用目的：第三方应用安装信息判断。";
            item4.scene = "使用场景：联系客服、导出作品时";
            List<PersonalInfo> loadInstalledInfo = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.packageInfoKey);
            item4.collectNum = "收集情况：" + loadInstalledInfo.size() + "次";
            item4.look = "history";
            item4.key = PersonalInfoStore.packageInfoKey;
            infoList.add(item4);

            PersonalInfo item5 = new PersonalInfo();
            item5.objective = "使用目的：界面布局适配，提升视觉体验。";
            item5.scene = "使用场景：APP稳定运行";
            List<PersonalInfo> loadDisplayInfo = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.screenDisplayKey);
            item5.collectNum = "收集情况：" + loadDisplayInfo.size() + "次";
            item5.look = "history";
            item5.key = PersonalInfoStore.screenDisplayKey;
            infoList.add(item5);

            PersonalInfo item6 = new PersonalInfo();
            item6.objective = "使用目的：判断账号状态，进行安全校验，数据分析。";
            item6.scene = "使用场景：APP安全运行";
            List<PersonalInfo> loadIpInfo = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.ipInfoKey);
            item6.collectNum = "收集情况：" + loadIpInfo.size() + "次";
            item6.look = "history";
            item6.key = PersonalInfoStore.ipInfoKey;
            infoList.add(item6);

            PersonalInfo item7 = new PersonalInfo();
            item7.objective = "使用目的：判断网络状态，统计运营商分布以做产品适配，提升用户体验。";
            item7.scene = "使用场景：APP稳定运行";
            List<PersonalInfo> loadWifiInfo = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.wifiStatusKey);
            item7.collectNum = "收集情况：" + loadWifiInfo.size() + "次";
            item7.look = "history";
            item7.key = PersonalInfoStore.wifiStatusKey;
            infoList.add(item7);

            PersonalInfo item8 = new PersonalInfo();
            item8.objective = "使用目的：分析应用运行情况，提升服务稳定性。";
            item8.scene = "使用场景：应用崩溃时";
            List<PersonalInfo> loadLogInfo = PersonalInfoStore.getInstance().loadList(PersonalInfoStore.systemLogKey);
            item8.collectNum = "收集情况：" + loadLogInfo.size() + "次";
            item8.look = "history";
            item8.key = PersonalInfoStore.systemLogKey;
            infoList.add(item8);
        }
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleInclude.titleLayout);
        getBinding().titleInclude.titleTv.setText("个人信息收集清单");
        // Must run before buildItems, which branches on this value; a missing extra selects group
        // 0.
        type = getIntent().getIntExtra("type", 0);
        buildItems();
        adapter = new PersonalInfoAdapter(this);
        // titles is only assigned by buildItems, so this call has to stay after it.
        adapter.setTitles(titles);
        adapter.setMode(2);
        adapter.setInfos(infoList);
        getBinding().personalListView.setAdapter(adapter);
    }
}
