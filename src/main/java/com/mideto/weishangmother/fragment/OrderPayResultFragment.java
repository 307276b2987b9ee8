/*
 * Shows the result of paying an order, reading the order id, payment id, price and result code
 * from the fragment arguments when the view is first built. The result code picks which icon, text
 * and buttons appear. The buttons finish the current screen and open the stock order list or the
 * product list, or relaunch the payment screen with the same order values. The inflated view is
 * cached, so the result is rendered once per fragment instance.
 */
package com.mideto.weishangmother.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.activity.PayOderActivity;
import com.mideto.weishangmother.util.LogUtil;

public class OrderPayResultFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private int resultCode;

    private ImageView resultIcon;
    private TextView resultText;
    private Button showInfoButton, goShoppingButton, goPayButton;
    /**
     * Filled from the arguments in showResult and reused by the retry button; they stay null when
     * no arguments were given.
     */
    private String orderId, payId, price;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Later calls reuse the cached view after detaching it, because a view can have only one
        // parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_pay_result, null);
            initViews(rootView);
            showResult();

        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initViews(View rootView) {
        resultIcon = (ImageView) rootView.findViewById(R.id.pay_result_iv);
        resultText = (TextView) rootView.findViewById(R.id.pay_result_tv);
        showInfoButton = (Button) rootView.findViewById(R.id.show_info_btn);
        showInfoButton.setOnClickListener(this);
        goShoppingButton = (Button) rootView.findViewById(R.id.go_shopping_btn);
        goShoppingButton.setOnClickListener(this);
        goPayButton = (Button) rootView.findViewById(R.id.go_pay_btn);
        goPayButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_info_btn: //查看订单详情
                LogUtil.debug("查看订单详情--" + orderId);
                // AppManager finishes an activity first; the fragment's getActivity must still
                // return the host afterwards to open the stock order list.
                AppManager.getInstance().finishActivity();
                BaseFragmentActivity mActivity = (BaseFragmentActivity) this.getActivity();
                mActivity.openStockOrder();
                break;
            case R.id.go_shopping_btn: //逛逛商城
                // Same order as the details button: finish first, then open the product list with
                // argument 0.
                AppManager.getInstance().finishActivity();
                BaseFragmentActivity mAcitivty = (BaseFragmentActivity) this.getActivity();
                mAcitivty.openProducts(0);
                break;
            case R.id.go_pay_btn: //继续支付
                LogUtil.debug("继续支付--订单:" + orderId + ";支付方式:" + payId + ";金额:" + price);
                // Relaunches payment with the values taken from the arguments, so the retry
                // targets the same order.
                startPayOrderActivity((BaseFragmentActivity) this.getActivity(), orderId, payId, price);
                break;
            default:
                break;
        }
    }

    private void showResult() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("extr_order_id");
            payId = bundle.getString("extr_order_pay_id");
            price = bundle.getString("extr_order_price");
            // A missing key gives 0, which selects the failure layout.
            resultCode = bundle.getInt("pay_result_code");

            switch (resultCode) {
                // Failure leaves only the retry button visible.
                case 0:
                    resultIcon.setImageResource(R.drawable.icon_pay_fail);
                    resultText.setText(R.string.msg_pay_fail);
                    showInfoButton.setVisibility(View.GONE);
                    goShoppingButton.setVisibility(View.GONE);
                    goPayButton.setVisibility(View.VISIBLE);
                    break;

                // Code 1 only swaps the icon; the text and buttons keep their layout defaults.
                case 1:
                    resultIcon.setImageResource(R.drawable.icon_pay_success);
                    break;

                // Code 2 shows the success text with the details and shopping buttons and hides
                // retry; codes outside 0 to 2 change nothing.
                case 2:
                    resultIcon.setImageResource(R.drawable.icon_pay_success);
                    resultText.setText(R.string.msg_pay_success);
                    showInfoButton.setVisibility(View.VISIBLE);
                    goShoppingButton.setVisibility(View.VISIBLE);
                    goPayButton.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uses the same three extra keys that showResult reads, plus pay_order_type 3, where
     * ChargePayResultFragment sends 2 for membership charges.
     */
    public void startPayOrderActivity(BaseFragmentActivity activity, String orderId, String payId, String price) {
        Intent intent = new Intent(activity, PayOderActivity.class);
        intent.putExtra("extr_order_id", orderId);
        intent.putExtra("extr_order_pay_id", payId);
        intent.putExtra("extr_order_price", price);
        intent.putExtra("pay_order_type", 3);
        activity.startIntent(intent);
    }
}
