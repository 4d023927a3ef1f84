/*
 * Shows a checkout page for one item and drives a two-step server flow: createOrder, then payOrder
 * with the order id it returns. The item's id, type, title, image and price come from the
 * launching Intent. The user's choice in payWay is turned into the payType code at submit time,
 * and the two fields number WeChat and Alipay differently. The presenter answers through
 * showCreateOrder and showPayOrder; balance payment finishes the page at once, while the other
 * methods hand the result to handleLoginType. Finishing sets result 3, and when an image was
 * passed a success panel stays visible for 1.5 seconds before handler3 closes the page.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.bean.CreateOrderBean;
import com.obmetia.architect.bean.LearnCoinPriceBean;
import com.obmetia.architect.bean.PayOrderBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.presenter.ConfirmOrderPresenter;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;

import app.ui.binding.PayOrderBinding;
import app.util2.CommonUtils;
import app.util2.DecimalUtils;
import app.util2.StringUtils;
import app.ui.view.LearnCoinPriceView;
import app.core.lib.handler.MessageHandler;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PayOrderActivity extends BaseActivity<PayOrderBinding, ConfirmOrderPresenter<LearnCoinPriceView>, LearnCoinPriceView> implements LearnCoinPriceView {

    /**
     * Zero means nothing is selected; initPage then preselects 1 through selectPayWay.
     */
    public int payWay; //标记支付方式，1微信支付，2支付宝支付，3余额支付
    public String priceValue;//订单价格
    public int goodsId;
    public int orderType;
    public String imageUrl;
    /**
     * Compared with priceValue in updateBalanceState; while it is null that method changes
     * nothing.
     */
    public Double price;
    /**
     * Mapping is WeChat 2, Alipay 1, balance 3; it stays 0 until submitOrder maps a selection.
     */
    public int payType; //提交成功后标记调起支付类型
    public boolean paid;//标记是否支付成功

    /**
     * Message 1 closes the page; finishAfterPay posts it with a 1500 ms delay so the success panel
     * can be seen first.
     */
    public MessageHandler handler3 = new MessageHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                if (message.what == 1) {
                    closeActivity();
                }
            } catch (Exception e) {
                MyApplication.reportException(e);
            }
            return false;
        }
    });

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
        // Drops a pending delayed close so it cannot fire after release.
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        paid = false;
        // Placeholder background; updateBalanceState replaces it once both price and priceValue
        // are known.
        binding.balanceCb.setBackground(getResources().getDrawable(R.drawable.icon_sel01));
        payWay = 0;
        selectPayWay(1);
        Intent intent = getIntent();
        // Missing extras give -1, which is passed unchanged to createOrder.
        goodsId = intent.getIntExtra("id", -1);
        orderType = intent.getIntExtra("type", -1);
        String title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("image");
        // With an image, the title may wrap to three lines, the price lines up with the icon's
        // bottom, and the success text is prepared for finishAfterPay. Without one, the price sits
        // 20 units below the title.
        if (StringUtils.isNotEmpty(imageUrl)) {
            binding.iconIv.setVisibility(View.VISIBLE);
            loadImage(imageUrl, binding.iconIv);
            RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) binding.moneyTv.getLayoutParams();
            binding.titleTv.setMaxLines(3);
            moneyParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.icon_iv);
            binding.describeTv.setText(getString(R.string.course_pay_success));
        } else {
            binding.iconIv.setVisibility(View.GONE);
            RelativeLayout.LayoutParams moneyParams = (RelativeLayout.LayoutParams) binding.moneyTv.getLayoutParams();
            moneyParams.setMargins(0, AutoSizeUtils.mm2px(context, 20), 0, 0);
            moneyParams.addRule(RelativeLayout.BELOW, R.id.title_tv);
        }
        binding.titleTv.setText(CommonUtils.nullToEmpty(title));
        // Read under the key spelled "pirce", so callers must use that exact key. The formatted
        // string is shown and is also parsed by Double.valueOf in updateBalanceState.
        priceValue = DecimalUtils.formatAmount(intent.getStringExtra("pirce"));
        // showUserInfo is empty, so the reply does not change this page.
        presenter.fetchUserInfo();
        binding.moneyTv.setText(context.getString(R.string.rmb) + priceValue);
        binding.priceTv.setText(context.getString(R.string.rmb) + priceValue);
        updateBalanceState();
    }

    @Override
    public void initData() {

    }

    @Override
    public ConfirmOrderPresenter<LearnCoinPriceView> createPresenter() {
        return new ConfirmOrderPresenter<>();
    }

    @Override
    public PayOrderBinding createBinding() {
        return PayOrderBinding.inflate(LayoutInflater.from(context));
    }

    /**
     *动态更新页面状态下去，设置余额显示情况
     */
    private void updateBalanceState() {
        if (price != null && priceValue != null) {
            // Throws NumberFormatException if priceValue is not numeric. Example: price 50.0 and
            // priceValue "39.90" give 50 ≥ 39.9, so the shortfall hint is hidden.
            if (price >= Double.valueOf(priceValue)) {
                binding.balanceNotEnoughTv.setVisibility(View.GONE);
                binding.balanceCb.setBackground(getResources().getDrawable(R.drawable.rightornot_selector));
            } else {
                binding.balanceNotEnoughTv.setVisibility(View.VISIBLE);
                binding.balanceCb.setBackground(getResources().getDrawable(R.drawable.check_36_unclick));
            }
        }
    }

    /**
     * Example: payWay 2 (Alipay) becomes payType 1. With payWay 0 no branch runs, and payType
     * keeps whatever value it already had.
     */
    private void submitOrder() {
        if (payWay == 1) {
            payType = 2;
        } else if (payWay == 2) {
            payType = 1;
        } else if (payWay == 3) {
            payType = 3;
        }
        // Only blocks while payType is still 0; once any method has been mapped, later submits
        // skip this hint.
        if (payType == 0) { //如果用户未选择支付方式时提示用户选择支付方式
            showToastDuration(getString(R.string.vip_payway_hint), 0, 0);
        } else {
            // Only the goods id and order type are sent here; the payment method is applied later
            // in showCreateOrder.
            presenter.createOrder(goodsId, orderType);
        }
    }

    private void finishAfterPay() {
        // Result 3 is the same code the back button returns when paid is true.
        setResult(3);
        if (StringUtils.isNotEmpty(imageUrl)) {
            binding.commitSuccessLl.setVisibility(View.VISIBLE);
            binding.inputLl.setVisibility(View.GONE);
            handler3.sendDelayed(1, 1500L);
        } else {
            closeActivity();
        }
    }

    @Override
    public void onResumeWork() {
        super.onResumeWork();
        // Runs on every onResumeWork, including the return from an external payment screen, with
        // no check of paid or of the payment outcome.
        finishAfterPay();
    }

    /**
     * 下单完成后调起微信或支付宝支付
     */
    @Override
    public void showPayOrder(PayOrderBean data) {
        // Balance orders have no external payment step, so the page finishes straight away.
        if (payType == 3) { //余额支付,不需要调起支付
            finishAfterPay();
        } else {
            // data.getResult() and the payType code go to the inherited handleLoginType.
            handleLoginType(data.getResult(), payType);
        }
    }

    @Override
    public void showCoinPrice(LearnCoinPriceBean data) {

    }

    @Override
    public void showCoinPriceEmpty(EmptyBean data) {

    }

    @Override
    public void showUserInfo(UserInfoBean data) {

    }

    @Override
    public void showCreateOrder(CreateOrderBean data) {
        String tradeNum = data.getOrder_id();
        // An empty order id stops the flow with no message, and payOrder is never called.
        if (StringUtils.isNotEmpty(tradeNum)) {
            presenter.payOrder(tradeNum, payType);
        }
    }

    @Override
    public void showError(String code, String errorMsg) {
        super.showError(code, errorMsg);
        // The toast appears only for a non-empty message, after the base class has handled the
        // error.
        if (StringUtils.isNotEmpty(errorMsg)) {
            showToastDuration(errorMsg, 0, 0);
        }
    }

    /**
     * 根据用户选择，更改支付方式
     */
    private void selectPayWay(int payWay) {
        // Keeps exactly one of the three checkboxes checked. A value outside 1–3 is still stored
        // but leaves the checkboxes as they were.
        this.payWay = payWay;
        if (payWay == 1) {
            binding.wechatPayCb.setChecked(true);
            binding.aliPayCb.setChecked(false);
            binding.balanceCb.setChecked(false);
        } else if (payWay == 2) {
            binding.wechatPayCb.setChecked(false);
            binding.aliPayCb.setChecked(true);
            binding.balanceCb.setChecked(false);
        } else if (payWay == 3) {
            binding.wechatPayCb.setChecked(false);
            binding.aliPayCb.setChecked(false);
            binding.balanceCb.setChecked(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 answered with result 3 refreshes the user info.
        if (requestCode == 1 && resultCode == 3) {
            presenter.fetchUserInfo();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // The caller gets 3 when paid is set and 4 otherwise.
                if (paid) {
                    setResult(3);
                } else {
                    setResult(4);
                }
                closeActivity();
                break;
            case R.id.commit_tv:
                submitOrder();
                break;
            case R.id.balance_ll: //余额支付
                selectPayWay(3);
                break;
            case R.id.wechatPay_ll: //微信支付
                selectPayWay(1);
                break;
            case R.id.aliPay_ll: //支付宝支付
                selectPayWay(2);
                break;
            default:
                break;
        }
    }

}
