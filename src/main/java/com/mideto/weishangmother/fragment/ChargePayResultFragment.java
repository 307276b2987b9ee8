/*
 * Shows the outcome of a membership charge payment, read from the fragment arguments when the view
 * is first built. The inflated view is cached and reused when the view is re-created, so the
 * result is rendered once per fragment instance. A code of 2 closes the host screen with RESULT_OK
 * instead, and a failure offers a button that goes back to retry. startChargeActivity builds the
 * intent that launches the charge screen.
 */
package com.mideto.weishangmother.fragment;

import android.app.Activity;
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
import com.mideto.weishangmother.activity.ChargeActivity;
import com.mideto.weishangmother.util.LogUtil;

public class ChargePayResultFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    /**
     * Last pay_result_code argument: 0 shows the failure layout, 1 the success icon, 2 finishes
     * the host with RESULT_OK; other values change nothing.
     */
    private int resultCode;

    private ImageView resultIcon;
    private TextView resultText;
    private Button payButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The first call inflates and fills the view; later calls return the same view after
        // detaching it from its old parent, because Android will not attach a view that already
        // has a parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_charge_pay_result, null);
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
        payButton = (Button) rootView.findViewById(R.id.go_pay_btn);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_pay_btn: //继续支付
                // Goes back to the previous screen so the user can pay again there.
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    private void showResult() {
        // Without arguments only the layout defaults show; a bundle without the key yields 0 from
        // getInt, which selects the failure layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            resultCode = bundle.getInt("pay_result_code");
            LogUtil.debug("--支付状态--" + resultCode);

            switch (resultCode) {
                case 0:
                    resultIcon.setImageResource(R.drawable.icon_pay_fail);
                    resultText.setText(R.string.msg_open_member_fail);
                    payButton.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    resultIcon.setImageResource(R.drawable.icon_pay_success);
                    break;

                case 2:
                    // The result is set before AppManager finishes the activity, so the activity
                    // that started the host receives RESULT_OK.
                    getActivity().setResult(Activity.RESULT_OK);
                    AppManager.getInstance().finishActivity();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts ChargeActivity with pay_order_type 2, opening a membership. The extra keys must match
     * the ones that activity reads.
     */
    public void startChargeActivity(BaseFragmentActivity activity, String orderCode, String price) {
        Intent intent = new Intent(activity, ChargeActivity.class);
        intent.putExtra("extr_order_pay_id", orderCode);
        intent.putExtra("extr_order_price", price);
        intent.putExtra("pay_order_type", 2);
        intent.putExtra(ChargeActivity.CHARGE_TYPE, ChargeActivity.TYPE_OPEN_MEMBER);
        activity.startIntent(intent);
    }
}
