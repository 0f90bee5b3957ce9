/*
 * Shows goods to pick as one flat list under sticky category headers. Each Classify's entity list
 * is copied into teamList in category order, so an adapter position indexes teamList directly and
 * getSortType maps it back to the category index used as header id and header text. Each goods row
 * binds its code, price, counts and checkbox, and holds a nested list of its channel orders. A
 * checkbox tap posts JUMP_TO_PICK with positions built by getChildPoistion. isAll, isGuaqi and
 * isCancle are read during binding, so changing them alters rows only on the next bind.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.EventTags;
import com.base.event.OkBus;
import com.base.util.BaseUtils;
import com.base.util.GlideUtils;
import com.base.util.PushConfigUtil;
import com.base.util.StringUtil;
import com.base.util.ToastUtil;
import com.model.ClickPoistionBean;
import com.model.PickBean.Classify;
import com.model.PickBean.GoodsChannel;
import com.model.PickBean.GoodsEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.ui.main.R;
import com.ui.pick.PickOOSDialog;
import com.view.widget.ImagePreviewView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class TeamsAndHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

  /**
   * 存放三级列表数据
   */
  private List<Classify> categoryList = new ArrayList<>();
  /**
   * Category->teams 联合整理，方便操作
   */
  private List<GoodsEntity> teamList = new ArrayList<>();
  private Context mContext;
  /**
   * When false, binding hides the row checkbox and the channel out-of-stock labels, and the count
   * shows only the total instead of picked/total.
   */
  private boolean isAll = true;
  /**
   * When true, the checkbox gets no click listener and is made unclickable, out-of-stock labels
   * get no listener, and binding row 0 shows a toast.
   */
  private boolean isGuaqi = false;
  /**
   * When true, the checkbox and out-of-stock labels stop reacting, as with isGuaqi, but no toast
   * is shown.
   */
  private boolean isCancle = false;
  private String remark = "";

  /**
   * Both lists start empty here, so appending through setCategoryList simply fills them.
   */
  public TeamsAndHeaderAdapter(Context context, List<Classify> categoryList) {
    mContext = context;
    setCategoryList(categoryList);
    this.isAll = isAll;
  }

  public void seIsAll(boolean isAll) {
    this.isAll = isAll;
  }

  /**
   * Clears both lists before refilling, so a repeated call replaces the rows instead of appending
   * to them.
   */
  public void refreshTeamAndHeader(List<Classify> list) {
    teamList.clear();
    categoryList.clear();
    this.categoryList.addAll(list);
    for (int i = 0; i < categoryList.size(); i++) {
      if (teamList != null) {
        teamList.addAll(categoryList.get(i).entity);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Appends without clearing, so a second call adds a second copy of every row. categoryList and
   * teamList grow together, which keeps the flattened order aligned with the categories.
   */
  public void setCategoryList(List<Classify> list) {
    this.categoryList.addAll(list);
    for (int i = 0; i < list.size(); i++) {
      if (teamList != null) {
        teamList.addAll(list.get(i).entity);
      }
    }
    notifyDataSetChanged();
  }

  /**
   * Empties both lists without notifyDataSetChanged, so the caller must notify or refresh before
   * the RecyclerView next reads the count.
   */
  public void cleanCategoryList() {
    teamList.clear();
    categoryList.clear();
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public List<Classify> getCategoryList() {
    return categoryList;
  }

  @Override
  public int getItemCount() {
    // Only goods are rows; the sticky-header decoration draws headers, so they are not counted.
    return teamList.size();
  }

  @Override
  public long getHeaderId(int position) {
    // Adjacent positions with the same id share one header, so each category gets a single header
    // over its goods.
    return getSortType(position);
  }


  /**
   * Walks the running totals of category sizes until the position falls below them. With sizes [2,
   * 3], position 0 gives 0, and positions 2 and 4 give 1. An empty category list gives -1.
   */
  public int getSortType(int position) {
    int sort = -1;
    int sum = 0;
    for (int i = 0; i < categoryList.size(); i++) {
      if (position < sum) {
        break;
      }
      sort++;
      sum += categoryList.get(i).entity.size();
    }
    return sort;
  }

  @Override
  public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
    View view = LayoutInflater.from(viewGroup.getContext()).
        inflate(R.layout.list_right_head, viewGroup, false);
    return new HeaderViewHolder(view);
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
    TextView textView = (TextView) viewholder.itemView;
    // The header layout's root view must be a TextView for this cast to succeed.
    textView.setText(categoryList.get(getSortType(position)).type);
  }


  private int getRandomColor() {
    SecureRandom rgen = new SecureRandom();
    return Color.HSVToColor(150, new float[] {
        rgen.nextInt(359), 1, 1
    });
  }

  @Override
  public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pick_right,
        parent,
        false);
    return new ContentViewHolder(view);
  }

  CommonAdapter commonAdapter;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final GoodsEntity goods = teamList.get(position);
    final ContentViewHolder viewHolder = ((ContentViewHolder) holder);
    boolean haveClick = true; //发送请求的位置模式
    viewHolder.textView.setText(teamList.get(position).name);
    // The cast to int drops any fractional part of item_stock.
    int stock = (int) teamList.get(position).item_stock;
    viewHolder.tv_item_stock.setText("剩" + stock + "件");
    GlideUtils.LoadRoundImage(mContext, teamList.get(position).item_url,
        viewHolder.imageViewTeam);
    List<GoodsChannel> channelOrderList = teamList.get(position).channel;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
    StringBuffer stringBuffer = new StringBuffer();
    // With a non-empty item_code, the code line reads item_code-barcode with the barcode's last
    // four characters wrapped in red. Without one, it shows only the barcode. The red tail needs a
    // barcode of at least four characters.
    if (!StringUtil.isEmpty(goods.item_code).equals("")) {
      stringBuffer.append(StringUtil.isEmpty(goods.item_code));
      if (!StringUtil.isEmpty(goods.barcode).equals("")) {
        stringBuffer.append("-");
        String coloredBarcode = goods.barcode.substring(0, goods.barcode.length() - 4) + "<font color=\"red\">"
            + goods.barcode.substring(goods.barcode.length() - 4, goods.barcode.length()) + "</font>";
        stringBuffer.append(StringUtil.isEmpty(coloredBarcode));
      }
    } else {
      stringBuffer.append(StringUtil.isEmpty(goods.barcode));
    }
    // Html.fromHtml turns the font tag into coloured text.
    viewHolder.item_right_tv_code.setText(Html.fromHtml(stringBuffer.toString()));

    viewHolder.item_right_tv_money.setText("￥" + goods.sale_price);
    int num = 0;
    // Each channel adds its residue_qty, or its sale_qty when residue is null. Channels (sale "2",
    // residue null) and (sale "3", residue "1") give 2 + 1 = 3. A non-numeric quantity throws
    // NumberFormatException.
    for (int i = 0; i < goods.channel.size(); i++) {
      num
          += Integer.valueOf(goods.channel.get(i).residue_qty  == null ? goods.channel.get(i).sale_qty : goods.channel.get(i).residue_qty);
    }
    // A picked count of 5 shows as "5/3件" only in isAll mode; otherwise the row shows just "3件".
    if (goods.pickNum != 0 && isAll) {
      viewHolder.item_right_tv_num.setText(goods.pickNum + "/" + num + "件");
    }else {
      viewHolder.item_right_tv_num.setText(num + "件");
    }
    // isClickAngin must be non-null, since equals is called on it.
    if (goods.isClickAngin.equals("1")) {
      viewHolder.tv_click_angin.setVisibility(View.VISIBLE);
    } else {
      viewHolder.tv_click_angin.setVisibility(View.GONE);
    }
    // The checkbox mirrors isPick. haveClick becomes false for picked goods and reaches the event
    // as isClick.
    if (goods.isPick) {
      viewHolder.item_right_cb.setChecked(true);
      viewHolder.item_right_cb.setClickable(true);
      haveClick = false;
    } else {
      viewHolder.item_right_cb.setChecked(false);
      viewHolder.item_right_cb.setClickable(true);
      haveClick = true;
    }
    if (!isAll) {
      viewHolder.item_right_cb.setVisibility(View.INVISIBLE);
    }else {
      viewHolder.item_right_cb.setVisibility(View.VISIBLE);
    }
    // Copied into a final local so the anonymous listener below can capture it.
    final boolean finalHaveClick = haveClick;
    viewHolder.imageViewTeam.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View view) {
        ImagePreviewView imagePreviewView  = new ImagePreviewView(mContext);
        imagePreviewView.show(teamList.get(position).item_url);
      }
    });
    if (!isGuaqi) {
      // The voice prompt uses the sum of sale_qty, not residue_qty, and plays only when the box
      // becomes checked for more than one piece. JUMP_TO_PICK carries the row position captured at
      // bind time plus the holder's current adapter position.
      viewHolder.item_right_cb.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int number = 0;
          for (GoodsChannel goodsChannel : goods.channel) {
            number += Integer.parseInt(goodsChannel.sale_qty);
          }
          if (viewHolder.item_right_cb.isChecked() && number > 1) {
            PushConfigUtil.getInstance().playVoice(mContext, "multiple_pieces.mp3");
          }
          OkBus.getInstance()
              .onEvent(EventTags.JUMP_TO_PICK, getChildPoistion(position, holder.getAdapterPosition(), finalHaveClick));
        }
      });
    }else {
      // Runs after the clickable(true) calls above, so suspended or cancelled orders end up with
      // an unclickable box. Keep this order.
      viewHolder.item_right_cb.setClickable(false);
    }
    if (isCancle) {
      viewHolder.item_right_cb.setClickable(false);
    }
    // Fires every time row 0 is bound, so scrolling back to the top shows the toast again.
    if (isGuaqi && position == 0) {
      ToastUtil.show("该笔订单已挂起，请恢复后继续操作");
    }

    // Builds a new nested adapter for each bind, so the channel list always reflects the goods
    // just bound.
    CommonAdapter<GoodsChannel> commonAdapter = new CommonAdapter<GoodsChannel>(mContext, R.layout.list_right_pick_chlid,
        channelOrderList) {
      @Override
      protected void convert(ViewHolder holder, GoodsChannel goodsChannel, final int positionC) {
        if (goodsChannel != null) {
          TextView testOOS = holder.getView(R.id.item_child_oss);
          TextView childSeq = holder.getView(R.id.item_child_seq);
          TextView residueNum = holder.getView(R.id.item_child_protion);
          if (!isAll) {
            testOOS.setVisibility(View.INVISIBLE);
          }else {
            testOOS.setVisibility(View.VISIBLE);
          }
          if (goodsChannel.channel_keyword != null) {
            String channelName = BaseUtils.getChannelName(goodsChannel.channel_keyword);
            holder.setText(R.id.item_child_channel, "#" + goodsChannel.order_seq + channelName);
            childSeq.setText(goodsChannel.sale_qty + "件");
            holder.getView(R.id.item_child_gou);
            // A non-zero oosNum shows "缺N件"; null or "0" shows the generic "缺货".
            if (goodsChannel.oosNum != null && !goodsChannel.oosNum.equals("0")) {
              testOOS.setText("缺" + goodsChannel.oosNum + "件");
            }else {
              testOOS.setText("缺货");
            }
            // Sets and clears strike-through and visibility explicitly because child views are
            // recycled. With a residue, the sale quantity is struck through and the residue is
            // shown in red.
            if (goodsChannel.residue_qty == null) {
              residueNum.setVisibility(View.GONE);
              childSeq.setPaintFlags(
                  childSeq.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }else {
              residueNum.setVisibility(View.VISIBLE);
              childSeq.setPaintFlags(
                  childSeq.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
              residueNum.setText(goodsChannel.residue_qty + "件");
              residueNum.setTextColor(mContext.getResources().getColor(R.color.red500));
            }
          }
          if (!isGuaqi && !isCancle) {
            holder.setOnClickListener(R.id.item_child_oss, new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // Opens the out-of-stock dialog for this channel only while the goods are still
                // unpicked; picked goods get a toast instead.
                if (!goods.isPick) {
                  BaseUtils.getChannelName(goodsChannel.channel_keyword);
                  PickOOSDialog pickOOSDialog = new PickOOSDialog(mContext, goodsChannel);
                  pickOOSDialog.show();
                } else {
                  ToastUtil.show("商品已拣无法点击缺货");
                }
              }
            });
          }
        }
      }
    };
    viewHolder.recyclerView.setAdapter(commonAdapter);
  }

  /**
   * fatherId comes from the bound position, and childId from counting down the current adapter
   * position across the flattened goods. With sizes [2, 3] and position 3, the count hits -1 at
   * the second goods of category 1, giving childId 1.
   */
  private ClickPoistionBean getChildPoistion(int headId, int childId, boolean haveClick) {
    ClickPoistionBean clickPoistionBean = new ClickPoistionBean();
    clickPoistionBean.fatherId = getSortType(headId);
    for (int i = 0; i < categoryList.size(); i++) {
      for (int j = 0; j < categoryList.get(i).entity.size(); j++) {
        childId--;
        // break leaves only the inner loop. Later decrements push childId below -1, so no second
        // match can overwrite the result.
        if (childId == -1) {
          clickPoistionBean.childId = j;
          break;

        }
      }
    }
    clickPoistionBean.isClick = haveClick;
    return clickPoistionBean;
  }

  public void setIsGuaqi(boolean isGuaqi) {
    this.isGuaqi = isGuaqi;
  }

  public void setIsCancle(boolean isCancle) {
    this.isCancle = isCancle;
  }

  private class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Looks up each row view once per holder, so binding avoids repeated findViewById calls.
   */
  private class ContentViewHolder extends RecyclerView.ViewHolder {

    CheckBox item_right_cb;
    TextView textView, item_right_tv_code, item_right_tv_num, tv_item_stock, item_right_tv_money,
        tv_click_angin;
    ImageView imageViewTeam;
    Button item_right_btn_pick;
    RecyclerView recyclerView;

    public ContentViewHolder(View itemView) {
      super(itemView);
      item_right_cb = (CheckBox) itemView.findViewById(R.id.item_right_cb);
      textView = (TextView) itemView.findViewById(R.id.item_right_tv_name);
      tv_item_stock = (TextView) itemView.findViewById(R.id.tv_item_stock);
      imageViewTeam = (ImageView) itemView.findViewById(R.id.item_right_img);
      recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
      item_right_tv_code = (TextView) itemView.findViewById(R.id.item_right_tv_code);
      item_right_tv_num = (TextView) itemView.findViewById(R.id.item_right_tv_num);
      item_right_tv_money = (TextView) itemView.findViewById(R.id.item_right_tv_money);
      tv_click_angin = (TextView) itemView.findViewById(R.id.tv_click_angin);
    }
  }
}
