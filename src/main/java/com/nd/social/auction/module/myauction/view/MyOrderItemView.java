/*
 * Renders one auction order as a list row and drives its pay and confirm-receipt actions. setData
 * keeps the order's OrderInfo, its first child order, its addition and its money, then showView
 * fills the image, title, price, pay countdown, action button, status badge and delivery text from
 * them. A button click sends the order id to the presenter, either directly to pay or after a
 * confirmation dialog to confirm receipt. notifyPayResult and notifyReceiveResult then update the
 * shared mOrderInfo and redraw. setData must have accepted an order before any click or
 * notification, because those paths dereference mOrderInfo without a null check.
 */
package com.nd.social.auction.module.myauction.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.content.CsManager;
import com.nd.social.auction.StatisticsHelper;
import com.nd.social.auction.base.IViewProxy;
import com.nd.social.auction.config.ImageLoaderConfig;
import com.nd.social.auction.model.entity.AuctionOrder;
import com.nd.social.auction.model.entity.OrderAddition;
import com.nd.social.auction.model.entity.TimeInfo;
import com.nd.social.auction.module.myauction.presenter.MyOrderItemPresenter;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.module.payment.entity.Result;
import com.nd.social.auction.sdk.constant.ExpressType;
import com.nd.social.auction.utils.ToastUtils;
import com.nd.social.auction.widget.dialog.GeneralAlertDialog;
import com.nd.social.auction.widget.dialog.GeneralLoadDialog;
import com.nd.social.auction.widget.view.RoundTextView;
import com.nd.social.rbac.aspect.annotation.RbacCheck;
import com.nd.social.trade.sdk.trade.bean.ChildOrder;
import com.nd.social.trade.sdk.trade.bean.DeliverInfo;
import com.nd.social.trade.sdk.trade.bean.OrderInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.Locale;

/**
 * 拍卖订单列表项
 *
 */
public class MyOrderItemView extends RelativeLayout implements IViewProxy<AuctionOrder>, IMyOrderItemView {

    /**
     * Status written locally once receipt is confirmed; showOrderStatusView shows the completed
     * label for 3, and showOptionView hides the button for it.
     */
    private final static int ORDER_PAY_VALID = 3;

    /**
     * Attached in init and again on each window attach, detached on window detach; doPay and
     * doReceive go through it.
     */
    MyOrderItemPresenter mPresenter;
    private AuctionOrder mAuctionOrder;
    /**
     * Always the first entry of mOrderInfo's items, because each order row shows a single good.
     */
    private ChildOrder mChildOrder;
    private OrderAddition mOrderAddition;
    /**
     * Created on the first countdown and then replaced by whatever TimeInfo.count returns.
     */
    private TimeInfo mTimeInfo;

    private ImageView mGoodIv;
    private TextView mGoodNameTv;
    private TextView mPriceLabelTv;
    private TextView mPriceTv;
    private RoundTextView mOrderStateTv;
    private TextView mExpressTypeTv;
    private TextView mExpressOrderName;
    private TextView mPayRestTimeTv;
    private Button mOptionBtn;
    private GeneralLoadDialog mDialog;
    private DisplayImageOptions mOptions;
    private Context mContext;
    /**
     * When null, showBidView hides both the price label and the price.
     */
    private CurrencyMoney mCurrencyMoney;
    /**
     * Built on the first receive click and reused afterwards, so its listener always acts on the
     * current mOrderInfo.
     */
    GeneralAlertDialog mReceiveDialog;
    /**
     * Source of status, delivery type, delivery info and times for every show method; null until
     * setData accepts an order that has at least one item.
     */
    OrderInfo mOrderInfo;

    public MyOrderItemView(Context context) {
        this(context, null);
    }

    public MyOrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyOrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every constructor chains here, so init runs exactly once per instance.
        init(context);
    }

    // 初始化
    private void init(Context context) {
        mContext = context;

        mPresenter = new MyOrderItemPresenter();
        // Attaching here, not only in onAttachedToWindow, lets the presenter work before the row
        // reaches a window.
        mPresenter.attach(this);

        mOptions = ImageLoaderConfig.getInstance().getListItemImageOptions();
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with attachToRoot true, so the layout's children hang directly under this
        // RelativeLayout and the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.auction_my_auction_order_list_item, this, true);

        mDialog = new GeneralLoadDialog.Builder().build(context);
        mGoodIv = (ImageView) findViewById(R.id.order_item_img_iv);
        mGoodNameTv = (TextView) findViewById(R.id.order_item_name_tv);
        mPriceLabelTv = (TextView) findViewById(R.id.order_item_price_label_tv);
        mPriceTv = (TextView) findViewById(R.id.order_item_price_tv);
        mOrderStateTv = (RoundTextView) findViewById(R.id.order_item_state_tv);
        mExpressTypeTv = (TextView) findViewById(R.id.item_express_type_tv);
        mExpressOrderName = (TextView) findViewById(R.id.item_express_name);
        mPayRestTimeTv = (TextView) findViewById(R.id.item_pay_rest_time_tv);
        mOptionBtn = (Button) findViewById(R.id.item_user_option_btn);

        mOptionBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                handleOnOptionClick();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching undoes the detach below, so a row taken off screen and shown again has a
        // working presenter.
        mPresenter.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detach comes before the super call, so the presenter lets go of the view while it is
        // still attached.
        mPresenter.detach();
        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setData(AuctionOrder data, int position, int what, Object extra) {
        // A null order, or one with no OrderInfo or an empty item list, is ignored; the fields and
        // widgets keep whatever the previous call set.
        if (data != null) {
            mAuctionOrder = data;
            OrderInfo orderInfo = data.getOrderInfo();
            if (orderInfo != null && orderInfo.getItems() != null && orderInfo.getItems().size() != 0) {
                //购买的商品只为一个
                mOrderAddition = data.getAddition();
                mOrderInfo = orderInfo;
                mChildOrder = orderInfo.getItems().get(0);
                mCurrencyMoney = mAuctionOrder.getMoney();
                showView();
            }
        }
    }

    /**
     * 显示进度条
     *
     * @param msg
     */
    @Override
    public void showProgress(String msg) {
        mDialog.show(msg);
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgress() {
        mDialog.dismiss();
    }

    /**
     * 显示消息
     *
     * @param msg
     */
    @Override
    public void showMsg(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 通知支付结果
     *
     * @param result
     */
    @Override
    public void notifyPayResult(Result<OrderInfo> result) {
        // Runs before mOrderInfo is replaced, so the statistics read the countdown text that was
        // shown while the order was unpaid.
        doStatsOnPay(result);
        if (result != null && result.getData() != null) {
            mOrderInfo = result.getData();
            // Takes the first item again, so the returned order must contain at least one item.
            mChildOrder = mOrderInfo.getItems().get(0);
            showView();//重新加载页面
        }
    }

    /**
     * 通知确认收货
     *
     * @param info
     */
    @Override
    public void notifyReceiveResult(DeliverInfo info) {
        if(info != null){
            // Delivery info is replaced only when some was returned; otherwise the earlier
            // delivery stays.
            mOrderInfo.setDelivery(info);
        }
        mOrderInfo.setStatus(ORDER_PAY_VALID);
        // Only the badge and the button are redrawn, so the delivery mode and express text keep
        // what showView last drew.
        refreshViewByStatus();
    }

    private void showView() {
        //商品图片,标题等
        mGoodNameTv.setText(mChildOrder.getGoodsTitle());
        // Failures while building the download URL or loading the image are swallowed, and the
        // image view is cleared, so a reused row shows no other order's image.
        try {
            // Any exception while building the URL or starting the load is caught, and the image
            // is cleared.
            String url = CsManager.getDownCsUrlByRangeDen(mChildOrder.getGoodsIcon());
            ImageLoader.getInstance().displayImage(url, mGoodIv, mOptions);
        } catch (Exception e) {
            mGoodIv.setImageDrawable(null);
        }

        // Every step below reads mOrderInfo or mCurrencyMoney, so both must already match the
        // bound order.
        showBidView();
        showRestTimeView();
        showOptionView();
        showOrderStatusView();
        showDeliverView();
    }

    /*竞价显示*/
    private void showBidView() {
        if (mCurrencyMoney == null) {
            mPriceLabelTv.setVisibility(View.GONE);
            mPriceTv.setVisibility(View.GONE);
        } else {
            String price = mCurrencyMoney.getRealMoney();
            String currency = mCurrencyMoney.getCurrency().getUnit();
            // The amount and the currency unit are joined with no separator, for example "100" and
            // a unit string give "100" followed directly by the unit.
            mPriceTv.setText(price + currency);
            mPriceLabelTv.setVisibility(View.VISIBLE);
            mPriceTv.setVisibility(View.VISIBLE);
        }
    }

    /*操作按钮显示*/
    private void showOptionView() {
        int status = mOrderInfo.getStatus();
        // Status 0 offers payment, and status 2 offers confirming receipt unless the delivery type
        // is 0 (self pickup). Every other status hides the button.
        if (status == 0) {
            mOptionBtn.setVisibility(View.VISIBLE);
            mOptionBtn.setText(mContext.getString(R.string.auction_order_option_to_pay));
        } else if (status == 2) {
            if (isExpressNotMail()) {
                mOptionBtn.setVisibility(View.GONE);
            } else {
                mOptionBtn.setVisibility(View.VISIBLE);
                mOptionBtn.setText(mContext.getString(R.string.auction_order_option_to_confirm_receive));
            }
        } else {
            mOptionBtn.setVisibility(View.GONE);
        }
    }

    /*订单状态显示*/
    private void showOrderStatusView(){
        // A stringId of 0 marks a status with no label, such as 4, and the badge is then hidden.
        int stringId = 0;
        int colorId = R.color.auction_my_auction_order_state_not_close_bgColor;//默认是未关闭状态的颜色

        int status = mOrderInfo.getStatus();
        switch (status) {
            case 0:
                stringId = R.string.auction_order_status_not_pay;
                break;
            case 1:
                stringId = R.string.auction_order_status_already_pay;
                break;
            case 2:
                stringId = R.string.auction_order_status_already_deliver;
                break;
            case 3:
                stringId = R.string.auction_order_status_completed;
                break;
            case 5:
                stringId = R.string.auction_order_status_closed;
                break;
            default:
                break;
        }
        if(status == 5){//订单关闭
            colorId = R.color.auction_my_auction_order_state_close_bgColor;
        }

        // The colour is applied even when the badge ends up hidden; only status 5 uses the closed
        // colour.
        mOrderStateTv.setBgColor(getResources().getColor(colorId));
        if (stringId != 0) {
            mOrderStateTv.setVisibility(View.VISIBLE);
            mOrderStateTv.setText(stringId);
        } else {
            mOrderStateTv.setVisibility(View.GONE);
        }
    }

    /*待支付倒计时*/
    private void showRestTimeView() {
        int status = mOrderInfo.getStatus();
        // The countdown appears only for unpaid orders, with both server time and expiry time
        // present.
        if (status != 0) {
            mPayRestTimeTv.setVisibility(View.GONE);
        } else {
            Date serviceDate = mOrderInfo.getServerTime();
            Date endDate = mOrderInfo.getExpiredTime();
            if (serviceDate == null || endDate == null) {
                mPayRestTimeTv.setVisibility(View.GONE);
            } else {
                // Remaining milliseconds are measured against the server clock, not the device
                // clock; for example, a server time of 10:00:00 and an expiry of 10:05:30 give
                // 330000.
                String restStr = getRestString(endDate.getTime() - serviceDate.getTime());
                if (TextUtils.isEmpty(restStr)) {
                    mPayRestTimeTv.setVisibility(View.GONE);
                } else {
                    mPayRestTimeTv.setVisibility(View.VISIBLE);
                    mPayRestTimeTv.setText(restStr);
                }
            }
        }
    }

    /*物流信息显示*/
    private void showDeliverView() {
        showDeliveryMode();//显示邮寄方式
        showExpressView();//显示物流名字
    }

    /*邮寄方式显示*/
    private void showDeliveryMode() {
        StringBuilder mailModeStr = new StringBuilder();
        int mode = mOrderInfo.getDeliveryType();
        // Type 0 is self pickup. Type 1 is mail, labelled pay-on-delivery when the addition says
        // so and free otherwise. Any other type leaves the builder empty and hides the field.
        switch (mode) {
            case 0:
                mailModeStr.append(mContext.getResources().getString(R.string.auction_order_express_not_mail));
                break;
            case 1:
                if (isDaoFu()) {
                    mailModeStr.append(mContext.getResources().getString(R.string.auction_order_express_mail_daofu));
                } else {
                    mailModeStr.append(mContext.getResources().getString(R.string.auction_order_express_mail_free));
                }
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(mailModeStr.toString())) {
            mExpressTypeTv.setVisibility(View.VISIBLE);
            mExpressTypeTv.setText(mailModeStr.toString());
        } else {
            mExpressTypeTv.setVisibility(View.GONE);
        }
    }

    /*物流显示*/
    private void showExpressView() {
        StringBuilder expressOrderStr = new StringBuilder();
        DeliverInfo delivery = mOrderInfo.getDelivery();
        // Builds "name: code", only the name or only the code when the other is empty, and hides
        // the field when there is no delivery or both parts are empty.
        if (delivery != null) {
            String name = delivery.getExpressName();
            String code = delivery.getExpressCode();
            if (!TextUtils.isEmpty(name)) {
                expressOrderStr.append(name);
            }
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                expressOrderStr.append(": ");
            }
            if (!TextUtils.isEmpty(code)) {
                expressOrderStr.append(code);
            }
        }
        if (TextUtils.isEmpty(expressOrderStr.toString())) {
            mExpressOrderName.setVisibility(View.GONE);
        } else {
            mExpressOrderName.setVisibility(View.VISIBLE);
            mExpressOrderName.setText(expressOrderStr.toString());
        }
    }

    /**
     * Redraws only the parts that depend on status, used after a local status change.
     */
    private void refreshViewByStatus() {
        showOrderStatusView();
        showOptionView();
    }

    private void handleOnOptionClick() {
        int status = mOrderInfo.getStatus();
        // Any non-zero status leads to receipt confirmation. showOptionView shows the button only
        // for status 0, and for status 2 with mail delivery, so those are the cases that reach
        // here through the button.
        if (status == 0) {
            doPay();
        } else {
            doReceiveGood();
        }
    }

    private void doPay() {
        mPresenter.doPay(mOrderInfo.getOrderId());
    }

    @RbacCheck(code = "com.nd.social.component.auction.myauction_receive_button", componentId = "com.nd.social.component.auction")
    private void doReceiveGood() {
            if (mReceiveDialog != null) {
                mReceiveDialog.show();
            } else {
                mReceiveDialog = new GeneralAlertDialog(mContext, new GeneralAlertDialog.OnDialogListener() {

                    @Override
                    public void OnLeftClick() {
                        mReceiveDialog.dismiss();
                    }

                    @Override
                    public void OnRightClick() {
                        mReceiveDialog.dismiss();
                        mPresenter.doReceive(mOrderInfo.getOrderId());
                    }
                });
                mReceiveDialog.setTitle(mContext.getString(R.string.auction_order_receive_dialog_title));
                mReceiveDialog.show();
            }
    }

    /*是否是不邮寄，即到店自取*/
    private boolean isExpressNotMail() {
        return mOrderInfo.getDeliveryType() == 0;
    }

    /*是否邮寄到付*/
    private boolean isDaoFu() {
        // Requires mail delivery, a non-null addition, and its express type equal to the
        // pay-on-delivery constant; for a null addition the label falls back to free shipping.
        return mOrderInfo.getDeliveryType() == 1 && mOrderAddition != null && mOrderAddition.getExpressType() == ExpressType.EXPRESS_TYPE_MAIL_PAY;
    }

    /**
     * 距离支付结束时间
     *
     * @param restTime
     * @return
     */
    private String getRestString(long restTime) {
        StringBuilder restStr = new StringBuilder();

        // Less than one second left, including an already expired order with a negative
        // difference, returns null, and the caller hides the countdown.
        if (restTime < 1000L) {
            return null;
        }

        restStr.append(mContext.getResources().getString(R.string.auction_order_pay_expire_time_prefix));
        if (mTimeInfo == null) {
            mTimeInfo = new TimeInfo();
        }
        mTimeInfo = mTimeInfo.count(restTime);

        long dayDelta = mTimeInfo.getDay();
        long hourDelta = mTimeInfo.getHour();
        long minDelta = mTimeInfo.getMin();
        long secondDelta = mTimeInfo.getSecond();

        String dayInfo = "";
        if (dayDelta > 0) {
            // Formatting with Locale.US keeps the numbers in ASCII digits whatever the device
            // locale is.
            dayInfo = String.format(Locale.US, mContext.getResources().getString(R.string.auction_order_pay_expire_time_day), dayDelta);
        }
        String hourInfo = "";
        if (hourDelta > 0) {
            hourInfo = String.format(Locale.US, mContext.getResources().getString(R.string.auction_order_pay_expire_time_hour), hourDelta);
        }
        String minInfo = "";
        if (minDelta > 0) {
            minInfo = String.format(Locale.US, mContext.getResources().getString(R.string.auction_order_pay_expire_time_min), minDelta);
        }
        String secInfo = "";
        if (secondDelta > 0) {
            secInfo = String.format(Locale.US, mContext.getResources().getString(R.string.auction_order_pay_expire_time_second), secondDelta);
        }
        // Shows the two largest non-zero units at most. Three or more days show days only; one or
        // two days show days and hours; then hours with minutes, minutes with seconds, or seconds
        // alone. For example, if count gives 0 days, 0 hours, 5 minutes and 30 seconds, the minute
        // and second strings are appended.
        if (dayDelta >= 3) {
            restStr.append(dayInfo);
        } else if (1 <= dayDelta && dayDelta < 3) {
            restStr.append(dayInfo);
            restStr.append(hourInfo);
        } else if (1 <= hourDelta && hourDelta < 24) {
            restStr.append(hourInfo);
            restStr.append(minInfo);
        } else if (1 <= minDelta && minDelta < 60) {
            restStr.append(minInfo);
            restStr.append(secInfo);
        } else if (1 <= secondDelta && secondDelta < 60) {
            restStr.append(secInfo);
        } else {
            // Reached when every unit is zero, and the null return hides the countdown like an
            // expired one.
            return null;
        }
        return restStr.toString();
    }

    /**支付结果数据统计.
     *
     * @param code 支付结果
     */
    private void doStatsOnPay(Result code) {
        if (code == null) {
            return;
        }
        try {
            String timeString = "";
            CharSequence charSequence = mPayRestTimeTv.getText();
            if (charSequence != null) {
                String prefixString = mContext.getString(R.string.auction_order_pay_expire_time_prefix);
                // Strips the localized prefix to keep only the remaining-time part; with a
                // 5-character prefix and 12 characters of text, characters 5 to 11 remain.
                int beubliIndex = prefixString.length();
                int finishIndex = charSequence.length();
                timeString = charSequence.toString().substring(beubliIndex, finishIndex);
            }
            StatisticsHelper.statsMyAuctionPayResult(timeString, code.getCode());
        } catch (Exception e) {
        }
    }
}
