/*
 * Shows an about page with the app's version and two tappable rows. onCreate inflates the layout
 * and calls initViews, which wires both rows to onClick and fills the version text from the
 * package manager. One row passes a title string and a fixed address to shareOtherPage. The other
 * row sets up the Umeng update agent and starts an update check at once.
 */
package com.mideto.weishangmother.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;

/**
 * @des:关于我们
 */
public class AboutUsActivity extends BaseTitleActivity implements View.OnClickListener {

  private LinearLayout aboutUsLayout;
  private LinearLayout checkUpdateLayout;
  private TextView versionTv;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about_us_layout);
    initViews();
  }

  @Override
  public void initViews() {
    super.initViews();
    showLeftText(R.string.label_about_us);
    versionTv = (TextView) findViewById(R.id.current_version_tv);
    aboutUsLayout = (LinearLayout) findViewById(R.id.about_us_info_linear);
    aboutUsLayout.setOnClickListener(this);

    checkUpdateLayout = (LinearLayout) findViewById(R.id.check_update_linear);
    checkUpdateLayout.setOnClickListener(this);
    // The label string and the version name are joined with no separator, so any spacing has to
    // come from the resource text.
    versionTv.setText(getResources().getString(R.string.about_current_version) + getVersionName());
  }

  /**
   * 获取版本号
   */
  private String getVersionName() {
    // Stays empty if the package lookup throws, and the label then shows with nothing after it.
    String version = "";
    PackageManager manager = this.getPackageManager();
    try {
      PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
      version = info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return version;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.about_us_info_linear: {
        String shopName =
            MainApplication.getContext().getResources().getString(R.string.about_title_info);
        shareOtherPage(shopName, "http://www.mall.example/wsite/about_ws");
      }
      break;
      case R.id.check_update_linear:
        checkUpdate();
        break;
      default:
        break;
    }
  }

  private void checkUpdate() {
    // setDefault runs first so the settings below apply on top of the agent's defaults. The check
    // then runs on any network, fetches the full package rather than a delta, and shows its own
    // popup.
    UmengUpdateAgent.setDefault();
    UmengUpdateAgent.setUpdateCheckConfig(false);
    UmengUpdateAgent.setUpdateOnlyWifi(false);
    UmengUpdateAgent.setDeltaUpdate(false);
    UmengUpdateAgent.setUpdateAutoPopup(true);
    UmengUpdateAgent.forceUpdate(AboutUsActivity.this);
    UmengUpdateAgent.setUpdateListener(new UpdateCheckListener(this));
  }
}
