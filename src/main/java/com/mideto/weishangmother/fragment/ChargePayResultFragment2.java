/*
 * Shows the result of a charge payment and lets the user start another charge. onCreateView
 * inflates the layout once and wires the views. loadArguments then reads the order id, payment id,
 * price and result code from the arguments and sets the icon, text and button for that code. A tap
 * on the retry button goes through onClick to goToCharge, which opens ChargeActivity with the
 * stored payment id and price.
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

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.activity.BaseFragmentActivity;
import com.mideto.weishangmother.activity.ChargeActivity;
import com.mideto.weishangmother.util.LogUtil;

public class ChargePayResultFragment2 extends BaseFragment implements View.OnClickListener {
    private View rootView;
    /**
     * Read from "pay_result_code": 0 shows the failure state, while 1 and 2 show the success icon.
     * Any other value leaves the views as the layout inflated them.
     */
    private int payResultCode;
    private String orderId;
    private String payId;
    private String price;
    private ImageView resultIcon;
    private TextView resultText;
    private Button payButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. On reuse it is first detached from its
        // old parent, because a view that still has a parent cannot be added to the new container.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_charge_pay_result, null);
            initViews(this.rootView);
            // This must run after initViews, because loadArguments writes into resultIcon,
            // resultText and payButton.
            loadArguments();
        } else {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }
        return this.rootView;
    }

    private void initViews(View view) {
        this.resultIcon = (ImageView) view.findViewById(R.id.pay_result_iv);
        this.resultText = (TextView) view.findViewById(R.id.pay_result_tv);
        this.payButton = (Button) view.findViewById(R.id.go_pay_btn);
        this.payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_pay_btn:
                LogUtil.debug("继续充值--订单:" + this.orderId + ";支付方式:" + this.payId + ";金额:" + this.price);
                // payId and price are the values read in loadArguments. They are null if the
                // fragment was created without arguments.
                goToCharge((BaseFragmentActivity) getActivity(), this.payId, this.price);
                return;
            default:
                return;
        }
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        // Without arguments the string fields stay null, payResultCode stays 0, and the views keep
        // their layout defaults.
        if (bundle != null) {
            this.orderId = bundle.getString("extr_order_id");
            this.payId = bundle.getString("extr_order_pay_id");
            this.price = bundle.getString("extr_order_price");
            this.payResultCode = bundle.getInt("pay_result_code");
            switch (this.payResultCode) {
                case 0:
                    this.resultIcon.setImageResource(R.drawable.icon_pay_fail);
                    this.resultText.setText(R.string.msg_charge_fail);
                    this.payButton.setVisibility(View.VISIBLE);
                    return;
                // Code 1 changes only the icon. The text and the button keep whatever the layout
                // defines.
                case 1:
                    this.resultIcon.setImageResource(R.drawable.icon_pay_success);
                    return;
                case 2:
                    this.resultIcon.setImageResource(R.drawable.icon_pay_success);
                    // The price string is the format argument of msg_charge_success. For example,
                    // price "50" is inserted into that message.
                    this.resultText.setText(getString(R.string.msg_charge_success, new Object[]{this.price}));
                    this.payButton.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Builds the charge intent from the given payment id and price, plus the fixed extras
     * pay_order_type 1 and charge_type 2. It is started through the owner activity's startIntent.
     */
    public void goToCharge(BaseFragmentActivity ownerActivity, String payPlatform, String payPrice) {
        Intent intent = new Intent(ownerActivity, ChargeActivity.class);
        intent.putExtra("extr_order_pay_id", payPlatform);
        intent.putExtra("extr_order_price", payPrice);
        intent.putExtra("pay_order_type", 1);
        intent.putExtra("charge_type", 2);
        ownerActivity.startIntent(intent);
    }
}
