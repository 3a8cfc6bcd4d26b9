/*
 * Builds a home screen with a fixed header row, a banner and a grid of tool cards, and sends each
 * tap to the matching screen. onLazyLoad calls initLazyView, which fills the adapter from
 * buildTools, picks the banner from a remote flag and attaches the click listeners. Grid taps go
 * to onToolClick, which switches on the tapped card's id rather than its position. Header and
 * plain-banner taps go to onViewClick. Many entries in both paths go through startCreaterActivity,
 * which looks up a sort record by a string id and forwards its data to CreaterActivity.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AIDrawActivity;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.activity.LongTextWriteActivity;
import com.mg.aiway.aiui.activity.PCActivity;
import com.mg.aiway.aiui.activity.RemoveWatermarkActivity;
import com.mg.aiway.aiui.activity.VideoRemoveSubtitlesActivity;
import com.mg.aiway.aiui.activity.WritingIllustrationsActivity;
import com.mg.aiway.aiui.activity.YearEndTopicActivity;
import com.mg.aiway.aiui.activity.main.ContinueActivity;
import com.mg.aiway.aiui.activity.main.CreateActivity;
import com.mg.aiway.aiui.activity.main.OriginalActivity;
import com.mg.aiway.aiui.extract.ExtractCopyActivity;
import com.mg.aiway.binding.FragmentHomeBinding;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.SortRepository;
import com.mg.aiway.movie.MovieActivity3;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.ui.adapter.OptionAdapter;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logging.core.util.Logger;

public class HomeToolsFragment extends BaseVBFragment<FragmentHomeBinding> {

  /**
   * Assigned only in initLazyView, so onToolClick depends on onLazyLoad having run first.
   */
  OptionAdapter adapter;

  private void initLazyView() {
    Logger.debug("initView");
    applyImmersionBarPadded(getBinding().mRootLl);

    adapter = new OptionAdapter(getActivity());
    // The list from buildTools fixes the card order before the adapter is attached to the grid.
    // onToolClick later reads each card back through adapter.getItem.
    adapter.setBeans(buildTools());

    getBinding().mWriteGv2.setAdapter(adapter);

    // The remote flag picks the banner image and its click target.
    if (RemoteConfig.getInstance().isShowYearEnd()) {
      getBinding().banner.setImageResource(R.mipmap.banner2);
      // 年终专题
      getBinding().banner.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent();
              intent.setClass(getActivity(), YearEndTopicActivity.class);
              startActivity(intent);
              UmengUtil.enterEvent("首页", "年终专题");

            }
          });

    } else {
      getBinding().banner.setImageResource(R.mipmap.banner);
      // Passing the banner view itself lets onViewClick match R.id.banner, so in this branch the
      // banner opens the create screen.
      getBinding().banner.setOnClickListener(v -> this.onViewClick(v));
    }

    getBinding().textGenerationTv.setOnClickListener(this::onViewClick);
    getBinding().rewriteLl.setOnClickListener(this::onViewClick);
    getBinding().expandWriteLl.setOnClickListener(this::onViewClick);
    getBinding().copyExtractionLl.setOnClickListener(this::onViewClick);
    getBinding().pcLl.setOnClickListener(this::onViewClick);

    getBinding().mWriteGv2.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The grid position is turned into a card by onToolClick, so reordering buildTools
            // changes which card sits where but not what each card opens.
            onToolClick(position);
          }
        });
  }

  /**
   * Takes an intent from the caller and retargets it with setClass. If the lookup returns null, a
   * toast shows the id and nothing starts. For example, id "70" opens CreaterActivity with that
   * record's title, promptId and creaters list.
   */
  private void startCreaterActivity(Intent intent, String id) {
    SortInfo item = SortRepository.getInstance().findSortOrError(id);
    if (item == null) {
      showToast("联系客服 " + id);
      return;
    }
    intent.setClass(getActivity(), CreaterActivity.class);
    intent.putExtra("title", item.title);
    intent.putExtra("promptId", item.promptId);
    // The cast is checked at run time, so a creaters list that is not Serializable would throw
    // ClassCastException here.
    intent.putExtra("creaters", (Serializable) item.creaters);
    UmengUtil.exportEvent("制作", item.title);
    startActivity(intent);
  }

  /**
   * List order is grid order, while the first TextBean argument is the id that onToolClick
   * dispatches on. For example, position 0 holds id 12 (AI对话), and position 3 holds id 3, which
   * leads to sort id "70".
   */
  private List<TextBean> buildTools() {
    List<TextBean> beans = new ArrayList<>();

    beans.add(
        new TextBean(12, "AI对话", "懂你所言答你所需", R.mipmap.icon_home_aidh));
    beans.add(new TextBean(13, "教案设计", "一键生成优秀教案", R.mipmap.icon_home_jasj));
    beans.add(new TextBean(16, "文章配图", "图文相映，妙笔生花", R.mipmap.icon_home_wzpt));
    beans.add(
        new TextBean(
            3,
            "小说家",
            "我是一个小说生成器，请您输入小说主题，我将为您续写精彩小说",
            R.mipmap.icon_home_xsxs));
    beans.add(new TextBean(17, "视频去字幕", "一键去除视频字幕", R.mipmap.icon_home_spqzm));
    beans.add(new TextBean(5, "去水印", "智能抹除视频水印", R.mipmap.icon_home_qsy));
    beans.add(new TextBean(6, "种草文案", "智能捕捉消费痛点”", R.mipmap.icon_home_xhs));

    beans.add(new TextBean(15, "长文本写作", "长文本写作", R.mipmap.icon_home_cwbxz));
    beans.add(
        new TextBean(
            8,
            "月度总结",
            "简要写出您的工作内容，我将自动为您生成月度总结",
            R.mipmap.icon_home_ydzj));
    beans.add(
        new TextBean(
            9,
            "工作报告",
            "输入工作计划、工作总结等描述，轻松拿捏工作日报/周报/月报",
            R.mipmap.icon_home_gzbg));
    beans.add(
        new TextBean(
            14, "AI绘画", "输入想法秒变精美画作", R.mipmap.icon_home_aihh));
    beans.add(new TextBean(7, "影视解说", "汇集影视解说纵览影剧解析", R.mipmap.icon_home_ysjs));

    return beans;
  }

  /**
   * Builds a new intent each time, so it needs nothing from the caller.
   */
  private void startCreateActivity() {
    Intent intent = new Intent();
    intent.setClass(getActivity(), CreateActivity.class);
    startActivity(intent);
  }

  @Override
  protected void onLazyLoad() {
    // This is the only caller of initLazyView. The adapter and every listener exist only after
    // this has run.
    initLazyView();
  }

  public void onToolClick(int position) {
    Intent intent = new Intent();
    // Dispatches on the card's id, not its position. Ids 0 to 17 have cases, and any other id
    // falls out of the switch without starting anything. Ids 2 and 13 both resolve to sort id
    // "128".
    switch (adapter.getItem(position).id) {
      case 0:
        startCreateActivity();
        UmengUtil.exportEvent("制作", "写作助手");
        break;
      case 1: // 文章扩展
        intent.setClass(getActivity(), ContinueActivity.class);
        startActivity(intent);
        UmengUtil.exportEvent("制作", "文章扩展");
        break;
      case 2:
        startCreaterActivity(intent, "128");
        break;
      case 3: // 小说家
        startCreaterActivity(intent, "70");
        break;
      case 4:
        startCreaterActivity(intent, "119");
        break;
      case 5: // 去水印
        intent.setClass(getActivity(), RemoveWatermarkActivity.class);
        startActivity(intent);
        UmengUtil.exportEvent("制作", "去水印");
        break;
      case 6: // 种草文案
        startCreaterActivity(intent, "91");
        break;
      case 7: // 影视解说
        // requireContext throws if the fragment is no longer attached, whereas the other branches
        // pass getActivity to setClass.
        intent.setClass(requireContext(), MovieActivity3.class);
        startActivity(intent);
        break;
      case 8: // 月度总结
        startCreaterActivity(intent, "194");
        break;
      case 9: // 工作报告
        startCreaterActivity(intent, "93");
        break;
      case 10:
        startCreaterActivity(intent, "71");
        break;
      case 11:
        startCreaterActivity(intent, "108");
        break;
      case 12: // AI对话
        // The chat topic comes from a fixed JSON literal with a title, a description and six
        // sample questions. It is parsed into a ToolsBean here, not fetched.
        ToolsBean toolsBean =
            GsonUtils.jsonToBean(
                "{\"desc\":\"你现在需要做些什么呢? 可以尝试这样问我\",\"hotType\":true,\"name\":\"AI对话\",\"orderNum\":0,\"questionList\":[{\"hotType\":false,\"orderNum\":0,\"content\":\"夏天适合去哪里旅游\",\"id\":1,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"写一篇短视频带货文案\",\"id\":2,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"大学生写简历有哪些思路建议和注意事项\",\"id\":3,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"写一篇荷花的文章\",\"id\":4,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"红烧肉怎么做\",\"id\":5,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0},{\"hotType\":false,\"orderNum\":0,\"content\":\"请帮我翻译[天行健，君子以自强不息]\",\"id\":6,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"type\":0}],\"subName\":\"多角度提问，触发深度思考\",\"firstContent\":\"\",\"id\":0,\"imgId\":0,\"imgId2\":0,\"selected\":false,\"title\":\"你好\",\"type\":-1}",
                ToolsBean.class);
        // Set after parsing, so this value replaces whatever the JSON gave for secondContent.
        toolsBean.secondContent = "好的请开始你的提问";
        intent.setClass(requireActivity(), ChatActivity.class);
        // The screen title comes from the parsed name field, and the whole bean travels as the
        // TEXT extra.
        intent.putExtra("TITLE", toolsBean.getName());
        intent.putExtra("TEXT", toolsBean);
        startActivity(intent);
        break;
      case 13: // 教案设计
        startCreaterActivity(intent, "128");
        break;
      case 14: // AI绘画
        intent.setClass(getActivity(), AIDrawActivity.class);
        startActivity(intent);
        UmengUtil.exportEvent("创作", "AI绘画");
        break;
      case 15: // 长文本写作
        intent.setClass(getActivity(), LongTextWriteActivity.class);
        startActivity(intent);
        break;
      case 16: // 文章配图
        intent.setClass(getActivity(), WritingIllustrationsActivity.class);
        startActivity(intent);
        break;
      case 17: // 视频去字幕
        intent.setClass(getActivity(), VideoRemoveSubtitlesActivity.class);
        startActivity(intent);
        break;
    }
  }

  /**
   * Shared handler for the fixed header views and the plain banner. Both the banner and the text
   * generation entry open the create screen. A view id not listed here does nothing.
   */
  public void onViewClick(View view) {
    Intent intent = new Intent();
    // Tapping the banner and tapping the text generation entry have the same effect, so the
    // fixed-image banner acts as a second create button.
    if (view.getId() == R.id.banner || view.getId() == R.id.text_generation_tv) {
      startCreateActivity();
    } else if (view.getId() == R.id.rewrite_ll) {
      // 文章润色
      intent.setClass(getActivity(), OriginalActivity.class);
      startActivity(intent);
      UmengUtil.exportEvent("制作", "文章润色");
    } else if (view.getId() == R.id.expand_write_ll) {
      // The expand-write entry goes through the same sort lookup as the grid cards, so an unknown
      // id "56" only shows the toast.
      startCreaterActivity(intent, "56");
    } else if (view.getId() == R.id.copy_extraction_ll) {
      intent.setClass(getActivity(), ExtractCopyActivity.class);
      startActivity(intent);
      UmengUtil.exportEvent("制作", "短视频文案提取");
    } else if (view.getId() == R.id.pc_ll) {
      intent.setClass(getActivity(), PCActivity.class);
      startActivity(intent);
      UmengUtil.exportEvent("制作", "PC");
    }
  }
}
