/*
 * Static helpers for decimal money amounts held as strings. They wrap an amount with its currency,
 * compare two amounts, and add or subtract them. The comparisons parse with Double.parseDouble and
 * turn any parse error into false. Sums and differences use BigDecimal and fall back to returning
 * the first argument unchanged.
 */
package com.nd.social.auction.module.payment;

import android.text.TextUtils;

import com.nd.social.auction.module.payment.entity.Currency;
import com.nd.social.auction.module.payment.entity.CurrencyMoney;
import com.nd.social.auction.utils.StringUtil;

import java.math.BigDecimal;

/**
 * 货币规则。
 */

public class CurrencyRule {
    /**
     * 通过通道支付信息构建简单货币信息。
     *
     * @param money 金额。
     * @param currency 货币。
     * @param isMin 是否换算。
     */
    public static CurrencyMoney getMoney(String money ,Currency currency , boolean isMin){
        // currency must be non-null because its code is read. realMoney ends up equal to money,
        // since getRealMoney passes the string straight through.
        CurrencyMoney info = new CurrencyMoney();
        info.setMoney(money);
        info.setRealMoney(getRealMoney(money ,currency.getCode() , isMin));
        info.setCurrency(currency);
        return info;
    }

    private static String getRealMoney(String money , String channel ,boolean isMin){
        return getMoneyByDataType(money ,channel);
    }

    private static String getMoneyByDataType(String money , String dataType){
        return money;
    }

    /**
     * 获得显示金额。
     *
     * @param money 金额。
     * @return 金额。
     */
    public static String getDisplayMoney(String money){
        return StringUtil.subZeroAndDot(money);
    }

    /**
     * 等于。
     *
     * @param money 金额。
     * @param other  参考金额。
     * @return 是否等于。
     */
    public static boolean isEqualTo(String money ,String other){
        // Two empty values count as equal. If only one is empty, parsing throws and the result is
        // false. Values are compared as doubles, so "1.50" equals "1.5".
        if (TextUtils.isEmpty(money) && TextUtils.isEmpty(other)){
            return true;
        }

        try {
            double flag = Double.parseDouble(money);
            double value = Double.parseDouble(other);
            if (flag == value){
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 小于。
     *
     * @param money 金额。
     * @param other  参考金额。
     * @return 是否小于。
     */
    public static boolean isLessThan(String money ,String other){
        // An empty money against a non-empty other counts as less. When both are empty, parsing
        // throws and gives false, as does any non-numeric input.
        if (TextUtils.isEmpty(money) && !TextUtils.isEmpty(other)){
            return true;
        }

        try {
            double flag = Double.parseDouble(money);
            double value = Double.parseDouble(other);
            if (flag < value){
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 大于。
     *
     * @param money 金额。
     * @param other  参考金额。
     * @return 是否大于。
     */
    public static boolean isGraterThan(String money ,String other){
        // Mirrors isLessThan: a non-empty money against an empty other counts as greater, and both
        // empty gives false.
        if (!TextUtils.isEmpty(money) && TextUtils.isEmpty(other)){
            return true;
        }

        try {
            double flag = Double.parseDouble(money);
            double value = Double.parseDouble(other);
            if (flag > value){
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * 是整形值。
     *
     * @param money 金额。
     * @return 是否是整形值。
     */
    public static boolean isIntegerValue(BigDecimal money){
        // True for zero, for a value with no fraction digits, or when only zeros follow the point.
        // For example, "2.00" has scale 2, which strips to scale 0, so true; "2.50" strips to
        // "2.5" with scale 1, so false. A null argument throws.
        return money.signum() == 0 ||
                money.scale() <= 0 ||
                money.stripTrailingZeros().scale() <= 0;
    }

    /**
     * 两数求和。
     *
     * @param money 加数。
     * @param other 加数。
     * @return 求和结果。
     */
    public static String doSum(String money , String other){
        // If either value is empty or not a number, the first argument is returned as is, possibly
        // null. For example, "1.5" plus "2.25" gives "3.75".
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(other)) {
            try {
                BigDecimal a = new BigDecimal(money);
                BigDecimal b = new BigDecimal(other);
                a = a.add(b);
                money = a.toString();
            } catch (Exception e) {

            }
        }
        return money;
    }

    /**
     * 两数求差。
     *
     * @param money 被减数。
     * @param other 减数。
     * @return 差值。
     */
    public static String doDiff (String money , String other){
        // Follows the same fallback as doSum. For example, "10" minus "2.5" gives "7.5", and
        // negative results are kept, so "1" minus "3" gives "-2".
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(other)) {
            try {
                BigDecimal a = new BigDecimal(money);
                BigDecimal b = new BigDecimal(other);
                a = a.subtract(b);
                money = a.toString();
            } catch (Exception e) {

            }
        }
        return money;
    }
}
