/*
 * Backs a client list built from SpecBean entries whose fields are reused: title is the name, unit
 * the registration date, value the phone number and note the head-image address. setClients stores
 * the rows together with a total count, which is shown in a header on the first row. setMode 1
 * hides that header on every row. getView binds each row through a cached ViewHolder and loads the
 * head image through ImageLoaderHelper, passing the shop icon drawable along.
 */
package com.mideto.weishangmother.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.SpecBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.view.CircleImageView;

import java.util.ArrayList;

public class MyClientAdapter extends BaseAdapter {

  private ArrayList<SpecBean> clients = new ArrayList<SpecBean>();
  private int clientCount = 0;
  private int mode = 0;

  /**
   * A null or empty list is ignored, and the count is then not stored either, so the old rows and
   * total stay.
   */
  public void setClients(ArrayList<SpecBean> clients, int count) {
    if (clients != null && !clients.isEmpty()) {
      clientCount = count;
      this.clients.clear();
      this.clients.addAll(clients);
      notifyDataSetChanged();
    }
  }

  /**
   * The mode is only stored; nothing here refreshes the list, so it applies only to rows bound
   * after this call unless the caller calls notifyDataSetChanged.
   */
  public void setMode(int mode) {
    this.mode = mode;
  }

  @Override
  public int getCount() {
    return clients != null ? clients.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    if (clients != null && clients.size() > position)
      return clients.get(position);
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
      convertView = View.inflate(MainApplication.getContext(), R.layout.myclient_item, null);
      holder = new ViewHolder();
      holder.countLayout = (LinearLayout) convertView.findViewById(R.id.client_count_linear);
      holder.dividerLayout = (LinearLayout) convertView.findViewById(R.id.first_divide_line);
      holder.headIcon = (CircleImageView) convertView.findViewById(R.id.clientHeadIcon);
      holder.countTxt = (TextView) convertView.findViewById(R.id.client_count_txt);
      holder.nameTxt = (TextView) convertView.findViewById(R.id.client_name);
      holder.phoneTxt = (TextView) convertView.findViewById(R.id.client_phone_number);
      holder.registerDateTxt = (TextView) convertView.findViewById(R.id.client_register_date);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    if (clients != null && clients.size() > position) {
      SpecBean client = clients.get(position);
      // 只在第一条显示总人数
      if (position != 0) {
        holder.countLayout.setVisibility(View.GONE);
        holder.dividerLayout.setVisibility(View.GONE);
      } else {
        holder.countLayout.setVisibility(View.VISIBLE);
        holder.dividerLayout.setVisibility(View.VISIBLE);
        holder.countTxt.setVisibility(View.VISIBLE);
      }
      // mode 为 1 时不显示总人数
      if (mode == 1) {
        holder.countTxt.setVisibility(View.GONE);
        holder.countLayout.setVisibility(View.GONE);
        holder.dividerLayout.setVisibility(View.GONE);
      }
      // The count text is set on every row but shows only where the header is visible.
      holder.countTxt.setText(String.valueOf(clientCount));
      holder.nameTxt.setText(client.getTitle());
      // The date comes first, followed by the registration suffix string.
      holder.registerDateTxt.setText(client.getUnit()
          + MainApplication.getContext().getResources().getString(R.string.title_reg));
      String phone = client.getValue();
      // The phone line is the login-phone label followed by the number, and empty without one.
      if (!TextUtils.isEmpty(phone)) {
        holder.phoneTxt.setText(MainApplication.getContext().getResources()
            .getString(R.string.label_login_phone_number)
            + phone);
      } else {
        holder.phoneTxt.setText("");
      }
      ImageLoaderHelper.displayImage(client.getNote(), holder.headIcon, R.drawable.icon_shop);
    }
    return convertView;
  }

  static class ViewHolder {
    CircleImageView headIcon;
    TextView nameTxt;
    TextView registerDateTxt;
    TextView phoneTxt;
    TextView countTxt;
    LinearLayout countLayout;
    LinearLayout dividerLayout;
  }
}
