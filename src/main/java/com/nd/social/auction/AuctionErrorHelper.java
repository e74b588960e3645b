/*
 * Turns exceptions into user-facing error text and shows it as a toast. For a DaoException
 * carrying ExtraErrorInfo, the server error code becomes a string-resource name ("AUCTION_" plus
 * the code, with slashes changed to underscores), which is looked up by name at runtime. Without
 * that info, a few connector Status codes map to fixed network messages. Other throwables, and
 * codes with no matching resource, fall back to a caller-given message id, which itself defaults
 * to the common auction error. The application context is fetched from AppFactory on every call,
 * and the DaoException paths return an empty string when it cannot be obtained.
 */
package com.nd.social.auction;

import android.content.Context;
import android.text.TextUtils;

import com.nd.app.factory.imapp1.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.Status;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.utils.ToastUtils;

/**
 * 网络异常处理工具类
 */
public class AuctionErrorHelper
{
    /**
     * Prepended to error codes that lack it, so server codes resolve only to this module's
     * strings; for example "SOME/CODE" is looked up as "AUCTION_SOME_CODE".
     */
    private static final String PREFIX = "AUCTION_";
    /**
     * Fallback message id used by the overloads that take no explicit default id.
     */
    private static final int DEFAULT_MSG_ID = R.string.AUCTION_COMMON_ERROR;

    /**
     * Returns the raw server code from a DaoException's ExtraErrorInfo, or an empty string for
     * null, non-DAO exceptions, or when no extra info is attached.
     */
    public static String getExceptionErrCode(Exception ex)
    {
        String code = "";
        if (ex != null && ex instanceof DaoException)
        {
            DaoException daoException = (DaoException) ex;
            if (daoException.getExtraErrorInfo() != null)
            {
                code = daoException.getExtraErrorInfo().getCode();
            }
        }

        return code;
    }

    /**
     * Same lookup as getExceptionErrCode but typed to DaoException, so the instanceof test only
     * filters out null.
     */
    public static String getDaoExceptionErrCode(DaoException daoException)
    {
        String code = "";
        if (daoException != null && daoException instanceof DaoException)
        {
            if (daoException.getExtraErrorInfo() != null)
            {
                code = daoException.getExtraErrorInfo().getCode();
            }
        }

        return code;
    }

    /**
     * A DaoException goes through code/status mapping with the common default; anything else,
     * including null, gets the common error text directly from the context.
     */
    public static String getThrowableErrorMsg(Throwable ex)
    {
        String msg;
        if (ex != null && ex instanceof DaoException)
        {
            msg = getDaoExceptionErrMsg((DaoException) ex);
        }
        else
        {
            msg = getContext().getString(R.string.AUCTION_COMMON_ERROR);
        }
        return msg;
    }

    /**
     * Like the one-argument version, but defaultMsgId is used both as the DAO fallback and as the
     * message for non-DAO throwables.
     */
    public static String getThrowableErrorMsg(Throwable ex, int defaultMsgId)
    {
        String msg;
        if (ex != null && ex instanceof DaoException)
        {
            msg = getDaoExceptionErrMsg((DaoException) ex, defaultMsgId);
        }
        else
        {
            msg = getContext().getString(defaultMsgId);
        }
        return msg;
    }

    public static String getExceptionErrorMsg(Exception ex)
    {
        return getExceptionErrorMsg(ex, DEFAULT_MSG_ID);
    }

    /**
     * Unlike the Throwable overload, the non-DAO branch guards getString: an id that is not a
     * valid string resource makes it throw, and the common error text is returned instead.
     */
    public static String getExceptionErrorMsg(Exception ex, int defaultMsgId)
    {
        String msg;
        if (ex != null && ex instanceof DaoException)
        {
            msg = getDaoExceptionErrMsg((DaoException) ex, defaultMsgId);
        }
        else
        {
            try
            {
                msg = getContext().getString(defaultMsgId);
            }
            catch (Exception e)
            {
                msg = getContext().getString(R.string.AUCTION_COMMON_ERROR);
            }
        }
        return msg;
    }

    /**
     * 获取错误信息
     *
     * @param e daoException
     */
    public static String getDaoExceptionErrMsg(DaoException e)
    {
        return getDaoExceptionErrMsg(getContext(), e, DEFAULT_MSG_ID);
    }

    public static String getDaoExceptionErrMsg(DaoException e, int defaultMsgId)
    {
        return getDaoExceptionErrMsg(getContext(), e, defaultMsgId);
    }

    /**
     * Resolves the default id to text first, so the String-based overload gets a ready message;
     * with no context it returns "" without touching the exception.
     */
    private static String getDaoExceptionErrMsg(Context ctx, DaoException e, int defaultMsgId)
    {
        if (ctx == null)
        {
            return "";
        }
        return getDaoExceptionErrMsg(ctx, e, ctx.getString(defaultMsgId));
    }

    /**
     * Maps a bare error code to text without an exception; a null or empty defaultError is
     * replaced by the common error before lookup, and "" is returned when no context is available.
     */
    public static String getErrorMsg(String errorCode, String defaultError)
    {
        Context ctx = getContext();
        if (ctx == null)
        {
            return "";
        }
        String defaultErrorMsg = defaultError;
        if (TextUtils.isEmpty(defaultErrorMsg))
        {
            defaultErrorMsg = ctx.getString(R.string.AUCTION_COMMON_ERROR);
        }

        String errMsg = getStringByErrorCode(getContext(), errorCode, defaultErrorMsg);

        return errMsg;
    }

    /**
     * Resolution order: an ExtraErrorInfo code wins; otherwise the Status code is checked against
     * four known connector statuses, and any other status keeps defaultError. A null exception
     * returns defaultError unchanged, skipping even the empty check below.
     */
    private static String getDaoExceptionErrMsg(Context ctx, DaoException e, String defaultError)
    {
        String errMsg = defaultError;
        if (e != null)
        {
            ExtraErrorInfo errorInfo = e.getExtraErrorInfo();
            if (errorInfo != null)
            {
                String errorCode = errorInfo.getCode();
                errMsg = getStringByErrorCode(ctx, errorCode, defaultError);
            }
            else
            {
                // Only consulted when the server sent no structured error info, which is the case
                // for local connection failures such as timeouts.
                int status = e.getStatus().getCode();
                if (status == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_FAILED.getCode())
                {
                    errMsg = ctx.getString(R.string.waf_status_network_connection_failed);
                }
                else if (status == Status.CONNECTOR_ERROR_NETWORK_CONNECTION_TIMEOUT.getCode())
                {
                    errMsg = ctx.getString(R.string.waf_status_network_connection_timeout);
                }
                else if (status == Status.CUSTOMIZE_CANCLE_BY_INTERCEPTOR.getCode())
                {
                    errMsg = ctx.getString(R.string.waf_status_cancel_by_interceptor);
                }
                else if (status == Status.CONNECTOR_ERROR_UNKNOWN.getCode())
                {
                    errMsg = ctx.getString(R.string.waf_status_unknown_error);
                }
            }
            // Covers an empty defaultError, or an empty mapped string, so the user never sees a
            // blank message here.
            if (TextUtils.isEmpty(errMsg))
            {
                errMsg = ctx.getString(R.string.AUCTION_COMMON_ERROR);
            }
        }

        return errMsg;
    }

    /**
     * Example: errorCode "A/B/C" has every slash replaced, giving "A_B_C", and is looked up as
     * "AUCTION_A_B_C"; a code already starting with "AUCTION_" is used as is. A null or empty
     * code, or a name with no matching string resource, keeps defaultError.
     */
    private static String getStringByErrorCode(Context ctx, String errorCode, String defaultError)
    {
        String errMsg = defaultError;
        if (!TextUtils.isEmpty(errorCode))
        {
            errorCode = errorCode.replace("/", "_");

            StringBuilder strName = new StringBuilder();
            if (!errorCode.startsWith(PREFIX))
            {
                strName.append(PREFIX);
            }
            strName.append(errorCode);
            int strId = getStrIdByName(ctx, strName.toString());
            if (strId != 0)
            {
                errMsg = ctx.getString(strId);
            }
        }
        return errMsg;
    }

    /**
     * Returns 0 for a null context or empty name, matching the 0 that getIdentifier gives when no
     * string of that name exists in the app package, so callers treat 0 uniformly as "not found".
     */
    public static int getStrIdByName(Context c, String strName)
    {
        int strId;
        if (c == null || TextUtils.isEmpty(strName))
        {
            strId = 0;
        }
        else
        {
            strId = c.getResources().getIdentifier(strName, "string", c.getPackageName());
        }

        return strId;
    }

    /**
     * Any exception from AppFactory is turned into null, so every caller that dereferences the
     * context must check it first.
     */
    private static Context getContext()
    {
        Context ctx = null;
        try
        {
            ctx = AppFactory.instance().getApplicationContext();
        }
        catch (Exception e)
        {
            ctx = null;
        }
        return ctx;
    }

    /**
     * Any exception thrown while building the message or showing the toast is discarded, so
     * reporting an error never throws into the caller.
     */
    public static void show(Throwable e) {
        try {
            ToastUtils.show(getThrowableErrorMsg(e));
        } catch (Exception e1) {
        }
    }

    /**
     * Same as show(Throwable) but passes the caller's fallback message id through to
     * getThrowableErrorMsg.
     */
    public static void show(Throwable e, int defaultMsgId) {
        try {
            ToastUtils.show(getThrowableErrorMsg(e, defaultMsgId));
        } catch (Exception e1) {
        }
    }
}
