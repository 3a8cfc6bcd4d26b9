/*
 * Lets the user enter an original text and a comparison text, then checks a few conditions before
 * comparing them: both texts must be non-empty, the user must be logged in, and the user must be a
 * VIP or have a remaining count above zero. If those pass, each text goes through a sensitive-word
 * check in turn. The check callbacks post message codes to messageHandler, which updates the UI.
 * Code 1000 shows the similarity percentage and the highlighted comparison text, 3000 warns about
 * sensitive words, and 4000 reports a failed check, with checkStage telling which text the message
 * is about. The class also holds a character-matching routine and two edit-distance calculations.
 */
package com.mg.aiway.aiui.activity.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBAILoadActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.callback.IndexedListCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.ActivityCompareBinding;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.utils.SensitivityCheckUtils;
import com.mg.aiway.utils.SimilarityUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompareActivity extends BaseVBAILoadActivity<ActivityCompareBinding> {
    /**
     * Both texts are captured from the inputs when compare is clicked. The handler and
     * highlightDifferences read them later, once the checks have finished, and the delete
     * confirmations also reset them.
     */
    String originalText;
    String compareText;

    /**
     * Holds 1 while the original text is being checked and 2 once it has passed and the comparison
     * text is being checked. Messages 3000 and 4000 read it to decide which text the tip or toast
     * names.
     */
    int checkStage = 1;

    /**
     * Built in a field initializer, so it binds to the looper of the thread that creates the
     * activity. Messages posted from the check callbacks are therefore handled on that thread. The
     * callback returns false, so the message also goes on to the Handler's own handleMessage.
     */
    Handler messageHandler = new Handler(message -> {
        // Once the activity is finishing, the message is dropped so no dialog or view update
        // targets a closing screen.
        if(isFinishing()){
            return false;
        }
        switch (message.what){
            case 1000:{
                getBinding().compareLayout.setVisibility(View.VISIBLE);
                SimilarityUtils utils = new SimilarityUtils();
                // The percentage comes from SimilarityUtils over the two texts as captured at
                // click time, not as they are now in the inputs.
                getBinding().similarityText.setText("相似度：" + utils.getSimilarity(originalText, compareText) + "%");
                highlightDifferences();
                break;
            }
            case 3000:{
                if(checkStage == 1){
                    Utils.showTip(this, "原文本检测到敏感词，请重新输入!", "取消", "知道了", null);
                }else{
                    Utils.showTip(this, "比较文本检测到敏感词，请重新输入!", "取消", "知道了", null);
                }
                dismissLoading();
                break;
            }
            case 4000:{
                if(checkStage == 1){
                    ToastUtils.showToast(this,"原文本检测失败,请重试或者联系客服");
                }else{
                    ToastUtils.showToast(this,"比较文本检测失败,请重试或者联系客服");
                }
                break;
            }
        }
        return false;
    });

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleBar.titleLayout);
        getBinding().titleBar.titleTv.setText("文本比较");

        // Each input reports its length through its own listener, which keeps its matching counter
        // label current.
        getBinding().input1.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int len) {
                getBinding().size1Text.setText("字数 " + len);
            }
        });

        getBinding().input2.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onLengthChanged(int len) {
                getBinding().size2Text.setText("字数 " + len);
            }
        });

        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().titleBar.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().retryText.setOnClickListener(this::onViewClicked);
        getBinding().compareText.setOnClickListener(this::onViewClicked);
        getBinding().delete1Layout.setOnClickListener(this::onViewClicked);
        getBinding().delete2Layout.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every pending message and callback, so nothing queued by a late
        // check result reaches the handler after destroy.
        messageHandler.removeCallbacksAndMessages(null);
    }

    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_retry_tv:
                clearInputs();
                break;
            case R.id.m_compare_tv:{
                // The texts are read once here; editing the inputs during the checks does not
                // change what gets compared.
                originalText = getBinding().input1.getText().toString();
                compareText = getBinding().input2.getText().toString();
                if(StringUtil.isEmpty(originalText)){
                    ToastUtils.showToast(this,"请输入原文本");
                    return;
                }
                if(StringUtil.isEmpty(compareText)){
                    ToastUtils.showToast(this,"请输入要比较文本");
                    return;
                }
                if(!UserManager.getInstance().isLogin()){
                    Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            // Index 1 is the second button, labelled for login; the first button
                            // only closes the tip.
                            if(index == 1){
                                Utils.goLogin(CompareActivity.this);
                            }
                        }
                    });
                    return;
                }
                // A non-VIP user whose count is zero or lower gets a toast and is sent to the VIP
                // center, and no check is started.
                if(!VipManager.getInstance().isVip() && ConsumeManager.getInstance().getCount() <= 0){
                    showToastResId(R.string.trial_procedure);
                    startActivity(new Intent(this, VipCenterActivity.class));
                    return;
                }
                // Reset to 1 so that a previous run which ended in stage 2 does not make a failure
                // on the original text name the comparison text.
                checkStage = 1;
                SensitivityCheckUtils.sensitivityCheck(this, originalText, new IndexedListCallback() {
                    @Override
                    public void onListResult(int code, List<String> results, String raw) {
                        // Code 0 means the text passed, 1 means sensitive words were found and 2
                        // means the check itself failed; any other code posts nothing. The second
                        // check starts only inside this success branch, so the two checks run
                        // strictly one after the other.
                        if(code == 0){
                            // Set before the second check starts, so any 3000 or 4000 it posts
                            // names the comparison text.
                            checkStage = 2;
                            SensitivityCheckUtils.sensitivityCheck(CompareActivity.this, compareText, new IndexedListCallback() {
                                @Override
                                public void onListResult(int code, List<String> results, String raw) {
                                    if(code == 0){
                                        messageHandler.sendEmptyMessage(1000);
                                    }else if(code == 1){
                                        messageHandler.sendEmptyMessage(3000);
                                    }else if(code == 2){
                                        messageHandler.sendEmptyMessage(4000);
                                    }
                                }
                            });
                        }else if(code == 1){
                            messageHandler.sendEmptyMessage(3000);
                        }else if(code == 2){
                            messageHandler.sendEmptyMessage(4000);
                        }
                    }
                });
                break;
            }
            case R.id.m_delete1_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        // Index 1 is the confirm button. Because originalText has just been
                        // blanked, the test below depends only on whether the other input is
                        // empty; if it is, the result area is hidden as well.
                        if(index == 1){
                            getBinding().input1.setText("");
                            originalText = "";
                            compareText = getBinding().input2.getText().toString();
                            if(StringUtil.isEmpty(originalText) && StringUtil.isEmpty(compareText)){
                                clearInputs();
                            }
                        }
                    }
                });
                break;
            case R.id.m_delete2_ll:
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        // Mirrors the first delete: with compareText blanked, the result area is
                        // hidden only when the original input is empty too.
                        if(index == 1){
                            getBinding().input2.setText("");
                            compareText = "";
                            originalText = getBinding().input1.getText().toString();
                            if(StringUtil.isEmpty(originalText) && StringUtil.isEmpty(compareText)){
                                clearInputs();
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Hides the result area along with the inputs, so an old similarity figure never sits next to
     * empty inputs.
     */
    private void clearInputs(){
        getBinding().input1.setText("");
        getBinding().input2.setText("");
        getBinding().compareLayout.setVisibility(View.GONE);
    }
    /**
     * Maps each character of the comparison text to a position in the original text, with -1
     * meaning no match. Every character that got a match is painted #333333.
     */
    private void highlightDifferences(){
        HashMap<String, Integer> index = new HashMap<>();
        HashMap<Integer, Integer> fullIndex = new HashMap<>();

        List<String> joinStr = new ArrayList<>();

        List<String> strings = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();

        for(int i=0;i<originalText.length();i++){
            joinStr.add(originalText.charAt(i) + "");
        }

        for (int i=0;i<compareText.length();i++){
            strings.add(compareText.charAt(i) + "");
            fullIndex.put(i,-1);
        }

        // For comparison character i, the original is scanned from the start. A match is accepted
        // if that character has not matched before, or if the position lies beyond the last one
        // accepted for it. Each repeat of a character therefore uses the next occurrence. Example:
        // original "abca", compare "aab". The first 'a' takes 0. The second 'a' skips 0 and takes
        // 3. 'b' takes 1. A third 'a' would find nothing past 3 and stay -1.
        for (int i=0;i<strings.size();i++){
            for (int j=0;j<joinStr.size();j++){
                if(strings.get(i).equals(joinStr.get(j))){
                    if(index.get(strings.get(i)) == null){
                        index.put(strings.get(i),j);
                        fullIndex.put(i,j);
                        break;
                    }else {
                        if(index.get(strings.get(i)) < j){
                            index.put(strings.get(i),j);
                            fullIndex.put(i,j);
                            break;
                        }
                    }
                }
            }
        }

        for (Map.Entry<Integer, Integer>  next: fullIndex.entrySet()) {
            nums.add(next.getValue());
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(compareText.toString());
        for (int i=0;i<compareText.length();i++){
            // Positions left at -1 get no span.
            if(nums.get(i) == -1){
                continue;
            }
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),i,i + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getBinding().txtText.setMovementMethod(LinkMovementMethod.getInstance());
        getBinding().txtText.setText(spannableString);
    }

    /**
     * Runs the same matching as highlightDifferences, sorts the matched positions ascending and
     * drops the -1 entries. It then removes the low positions picked out by the bias threshold and
     * builds a map from each remaining position to its place in the list.
     */
    private void computeMatchIndices(){
        HashMap<String, Integer> index = new HashMap<>();
        HashMap<Integer, Integer> fullIndex = new HashMap<>();

        List<String> joinStr = new ArrayList<>();

        List<String> strings = new ArrayList<>();
        List<Integer> nums = new ArrayList<>();

        for(int i=0;i<originalText.length();i++){
            joinStr.add(originalText.charAt(i) + "");
        }

        for (int i=0;i<compareText.length();i++){
            strings.add(compareText.charAt(i) + "");
            fullIndex.put(i,-1);
        }

        for (int i=0;i<strings.size();i++){
            for (int j=0;j<joinStr.size();j++){
                if(strings.get(i).equals(joinStr.get(j))){
                    if(index.get(strings.get(i)) == null){
                        index.put(strings.get(i),j);
                        fullIndex.put(i,j);
                        break;
                    }else {
                        if(index.get(strings.get(i)) < j){
                            index.put(strings.get(i),j);
                            fullIndex.put(i,j);
                            break;
                        }
                    }
                }
            }
        }
        for (Map.Entry<Integer, Integer> next: fullIndex.entrySet()) {
            nums.add(next.getValue());
        }

        // Bubble sort in ascending order, comparing values as Double. Each pass moves the largest
        // remaining value to the end of the unsorted part.
        for (int i = 0; i < nums.size(); i++) {
            for (int j = 1; j < nums.size() - i; j++) {
                Double current = Double.valueOf(nums.get(j - 1));
                Double next = Double.valueOf(nums.get(j));
                if (current.compareTo(next) > 0) {
                    int swapTemp = nums.get(j - 1);
                    nums.set((j - 1) , nums.get(j));
                    nums.set(j , swapTemp);
                }
            }
        }

        // The loop walks backwards so removing an entry does not shift entries not yet visited. An
        // int argument selects remove by index, not remove by value.
        for (int i=nums.size()-1;i>-1;i--){
            if(nums.get(i) == -1){
                nums.remove(i);
            }
        }

        // 偏差阈值为5：最后一个小于阈值的位置之前的匹配全部剔除
        int biasThreshold = 5;
        int biasCount = 0;

        // biasCount ends as the index of the last value below the threshold. Example: sorted
        // [0,1,2,7,9] gives biasCount 2, so entries 0 and 1 are cleared below and [2,7,9] remains.
        for (int i=0;i<nums.size();i++){
            double v = nums.get(i) ;
            if( v < biasThreshold){
                biasCount = i;
            }
        }

        HashMap<Integer, Integer> biasIndex = new HashMap<>();
        // Positions cleared here are kept as keys of biasIndex before being set to -1 and then
        // removed by the next loop.
        for (int i=0;i<biasCount;i++){
            if(nums.get(i) > -1){
                biasIndex.put(nums.get(i),-1);
            }
            nums.set(i,-1);
        }

        for (int i=nums.size()-1;i>-1;i--){
            if(nums.get(i) == -1){
                nums.remove(i);
            }
        }

        // indexMap maps each remaining position to its index in nums, and sortedNum is a copy that
        // is sorted again.
        HashMap<Integer, Integer> indexMap = new HashMap<>();
        List<Integer> sortedNum = new ArrayList<>();

        for (int i = 0; i < nums.size(); i++) {
            indexMap.put(nums.get(i),i);
            sortedNum.add(nums.get(i));
        }

        for (int i = 0; i < sortedNum.size(); i++) {
            for (int j = 1; j < sortedNum.size() - i; j++) {
                Double current = Double.valueOf(sortedNum.get(j - 1));
                Double next = Double.valueOf(sortedNum.get(j));
                if (current.compareTo(next) > 0) {
                    int swapTemp = sortedNum.get(j - 1);
                    sortedNum.set((j - 1) , sortedNum.get(j));
                    sortedNum.set(j , swapTemp);
                }
            }
        }

        for(int i=0;i<nums.size();i++){
            if((int)nums.get(i) > (int)sortedNum.get(i - 1)){
                indexMap.get((int)nums.get(i) + 1);
            }
        }



    }

    /**
     * 计算让一字符串变为另一个字符串的最小编辑距离
     * */
    private static int editDistance(String str1,String str2){
        char[] a = str1.toCharArray();
        char[] b = str2.toCharArray();
        int m = str1.length();
        int n = str2.length();

        // len[i][j] holds the distance between the first i characters of str1 and the first j
        // characters of str2. The extra row and column cover the empty prefix.
        int[][] len = new int[m+1][n+1];
        int i,j;
        for(i=0; i<=m; i++)
            len[i][0] = i; // 起始第一列值为其长度（0 到 m 即 0、1、2...m ）

        // Turning an empty prefix into j characters takes j insertions.
        for(j=0; j<=n; j++)
            len[0][j] = j;

        for(i=1; i<=m; i++){
            for(j=1; j<=n; j++){
                // Equal characters cost nothing, so the distance carries over from both prefixes
                // one shorter.
                if(a[i-1] == b[j-1])
                    len[i][j] = len[i-1][j-1];
                else{
                    int a1 = len[i][j-1] + 1;
                    int b1 = len[i-1][j] + 1;
                    int c1 = len[i-1][j-1] + 1;
                    // The nested comparison yields the smallest of insert (a1), delete (b1) and
                    // replace (c1). Example: "ab" to "b" gives len[1][1] = min(2,2,1) = 1. Then
                    // 'b' equals 'b', so len[2][1] = len[1][0] = 1.
                    len[i][j] = (Math.min(a1, b1)) > (Math.min(b1, c1))
                            ? (Math.min(b1, c1))
                            : (Math.min(a1, b1));
                }
            }
        }
        // The bottom-right cell covers both whole strings, so two empty strings give 0.
        return len[m][n];
    }

    private static int recursiveEditDistance(String str1,String str2){
        // When one string is empty, each remaining character of the other costs one and is removed
        // one call at a time.
        if(str1.length() == 0 && str2.length() != 0){
            return recursiveEditDistance(str1,str2.substring(1)) + 1;
        }

        if(str2.length() == 0 && str1.length() != 0){
            return recursiveEditDistance(str1.substring(1),str2) + 1;
        }

        if(str1.length() == 0 && str2.length() == 0){
            return 0;
        }

        // Uses the same recurrence as editDistance, but without a table. Each mismatch makes three
        // further calls, so shared subproblems are computed again and the call count grows
        // exponentially with length.
        if(str1.charAt(0) == str2.charAt(0)){
            return recursiveEditDistance(str1.substring(1),str2.substring(1));
        }else{
            int d1 = 1 + recursiveEditDistance(str1.substring(1),str2);
            int d2 = 1 + recursiveEditDistance(str1,str2.substring(1));
            int d3 = 1 + recursiveEditDistance(str1.substring(1),str2.substring(1));

            // Same three-way minimum as in editDistance, applied to the delete, insert and replace
            // branches.
            return (Math.min(d1, d2)) > (Math.min(d2, d3)) ?
                    (Math.min(d2, d3)) : (Math.min(d1, d2));
        }
    }
}
