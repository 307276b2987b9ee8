/*
 * Backs a bill list whose rows are LinkItemBean entries with their fields reused: keyword holds a
 * date whose first two characters are the month, title the time, imageUrl the amount, linkUrl a
 * sign code and sortOrder the bill kind. setBills replaces the whole list and refreshes,
 * clearBills empties it, and getView binds each row through a cached ViewHolder. getView calls
 * getMonthAt and indexOfMonth so that a month header appears only above the first row of each
 * month, and a divider above the rest.
 */
package com.mideto.weishangmother.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.LinkItemBean;

import java.util.ArrayList;

public class BillAdapter2 extends BaseAdapter {

  private ArrayList<LinkItemBean> bills = new ArrayList<LinkItemBean>();

  /**
   * A null or empty list is ignored and the old rows stay; call clearBills to empty the adapter.
   */
  public void setBills(ArrayList<LinkItemBean> bills) {
    if (bills != null && !bills.isEmpty()) {
      this.bills.clear();
      this.bills.addAll(bills);
      notifyDataSetChanged();
    }
  }

  public void clearBills() {
    this.bills.clear();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return bills.size();
  }

  @Override
  public Object getItem(int position) {
    if (bills != null && bills.size() > position)
      return bills.get(position);
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = View.inflate(MainApplication.getContext(), R.layout.bill_item, null);
      holder = new ViewHolder();
      holder.monthTv = (TextView) convertView.findViewById(R.id.bill_month_tv);
      holder.timeTv = (TextView) convertView.findViewById(R.id.bill_time);
      holder.dayTv = (TextView) convertView.findViewById(R.id.bill_day);
      holder.detailTv = (TextView) convertView.findViewById(R.id.bill_detail);
      holder.numTv = (TextView) convertView.findViewById(R.id.bill_num);
      holder.monthLayout = (LinearLayout) convertView.findViewById(R.id.bill_month_linear);
      holder.dividerLayout = (LinearLayout) convertView.findViewById(R.id.bill_line);
      holder.iconImg = (ImageView) convertView.findViewById(R.id.bill_img);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    if (bills != null && bills.size() > position) {
      LinkItemBean bill = bills.get(position);
      holder.dayTv.setText(bill.getKeyword()); // 显示日期
      holder.timeTv.setText(bill.getTitle()); // 显示时间
      /**
       * 显示+或者-
       */
      if (bill.getLinkUrl().equals("0")) {
        holder.numTv.setText("+" + bill.getImageUrl());
      } else if (bill.getLinkUrl().equals("1")) {
        holder.numTv.setText("-" + bill.getImageUrl());
      }else {
        holder.numTv.setText(bill.getImageUrl());
      }
      /**
       * 每月第一条显示月份标题
       */
      if (position == indexOfMonth(getMonthAt(position))) {
        holder.monthLayout.setVisibility(View.VISIBLE);
        holder.dividerLayout.setVisibility(View.GONE);
        holder.monthTv.setText(bill.getKeyword().substring(0, 2) + "月");
      } else {
        holder.monthLayout.setVisibility(View.GONE);
        holder.dividerLayout.setVisibility(View.VISIBLE);
      }
      /**
       * 账单分类显示
       */
      switch (bill.getSortOrder()) {
        // 佣金
        case 0:
          holder.iconImg.setImageDrawable(convertView.getResources().getDrawable(
              R.drawable.icon_commission_list));
          holder.detailTv.setText(R.string.my_bill_commission);
          break;
        // 团队管理奖
        case 1:
          holder.iconImg.setImageDrawable(convertView.getResources().getDrawable(
              R.drawable.icon_team_reward_list));
          holder.detailTv.setText(R.string.my_bill_team);
          break;
        // 预存款
        case 2:
          holder.iconImg.setImageDrawable(convertView.getResources().getDrawable(
              R.drawable.icon_per_deposit_list));
          holder.detailTv.setText(R.string.my_bill_per_deposit);
          break;
        // 提现
        case 3:
          holder.iconImg.setImageDrawable(convertView.getResources().getDrawable(
              R.drawable.icon_cash_list));
          holder.detailTv.setText(R.string.my_bill_cash);
          break;
        // 充值
        case 4:
          holder.iconImg.setImageDrawable(convertView.getResources().getDrawable(
              R.drawable.icon_charge_list));
          holder.detailTv.setText(R.string.per_deposit_charge);
          break;
        // 入库
        case 5:
          holder.iconImg.setImageDrawable(convertView.getResources().getDrawable(
              R.drawable.icon_stock_list));
          holder.detailTv.setText(R.string.per_deposit_stock);
          break;
      }
    }
    return convertView;
  }

  /**
   * position对应的月份名
   *
   * @param position 指定位置
   * @return 日期的前两位（月份）
   */
  public String getMonthAt(int position) {
    // Keywords that are empty or shorter than two characters are returned whole.
    String month = bills.get(position).getKeyword();
    if (!TextUtils.isEmpty(month) && month.length() >= 2) {
      month = month.substring(0, 2);
    }
    return month;
  }

  /**
   * month对应的位置
   *
   * @param month 日期的前两位（月份）
   * @return month对应的位置, 未找到返回-1
   */
  public int indexOfMonth(String month) {
    // Scans from the top, so the first matching row wins and the cost grows with the list; -1
    // comes back when no keyword matches.
    for (int i = 0; i < getCount(); i++) {
      String dateKyeword = bills.get(i).getKeyword();
      if (!TextUtils.isEmpty(dateKyeword) && dateKyeword.length() >= 2) {
        dateKyeword = dateKyeword.substring(0, 2);
      }
      // The comparison uses the same two-character cut as getMonthAt, so both sides are prepared
      // the same way.
      if (dateKyeword.equals(month)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Stored on the inflated row through setTag, so recycled rows skip findViewById.
   */
  static class ViewHolder {
    TextView monthTv;
    TextView timeTv;
    TextView detailTv;
    TextView numTv;
    TextView dayTv;
    LinearLayout monthLayout;
    LinearLayout dividerLayout;
    ImageView iconImg;
  }
}
