/*
 * Fetches a single auction's detail, registers the user for an auction and fetches the disclaimer,
 * each through RestDao get or post on a URL built from AuctionConfig.BASE_URL plus an endpoint
 * path. Detail results pass through checkIsLiuPai before returning, which may overwrite their
 * status.
 */
package com.nd.social.auction.sdk.dao;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.frame.dao.RestDao;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.social.auction.sdk.bean.Agreement;
import com.nd.social.auction.sdk.bean.AuctionInfo;
import com.nd.social.auction.sdk.bean.request.SignUpRequest;
import com.nd.social.auction.sdk.config.AuctionConfig;
import com.nd.social.auction.sdk.constant.AuctionState;

import java.text.MessageFormat;

/**
 * 拍卖详情数据操作
 * <p>获取拍品详情</p>
 * <p>拍卖品报名</p>
 */
public class AuctionDao extends RestDao<AuctionInfo> {
    /**构造方法**/
    public AuctionDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**获取API基础地址**/
    @Override
    protected String getResourceUri() {
        return AuctionConfig.BASE_URL;
    }

    /**
     * 获取拍品详情
     * @param id 拍品id
     * @return 拍品详情
     * @throws DaoException 异常
     */
    public AuctionInfo getAuctionInfo(long id) throws DaoException {
        // The id is appended after the trailing slash of the detail path, so id 42 gives BASE_URL
        // + /auction/goods/42.
        String getUrl = getResourceUri() + AuctionConfig.API_GET_AUCTION_DETAIL + id;
        return checkIsLiuPai(get(getUrl, null, AuctionInfo.class));
    }

    /**
     * 报名拍卖会
     * @param request 请求数据
     * @throws DaoException 异常
     */
    public void doSignUpAuction(SignUpRequest request) throws DaoException {
        // Adding "" turns the id into a String, so MessageFormat inserts its plain digits instead
        // of a locale-grouped number such as 12,345.
        String postUrl = getResourceUri() + MessageFormat.format(AuctionConfig.API_REGISTER_AUCTION, request.getAuctionId() + "");
        post(postUrl, request, null, String.class);
    }

    /**
     * 获取免责声明
     * @return 免责声明内容
     * @throws DaoException 异常
     */
    public Agreement getAgreement() throws DaoException {
        String getUrl = getResourceUri() + AuctionConfig.API_AUCTION_AGREEMENT;
        return get(getUrl, null, Agreement.class);
    }

    /**
     * 检测是否是流拍
     * @param info AuctionInfo
     * @return 流拍则返回改动过status
     */
    private AuctionInfo checkIsLiuPai(AuctionInfo info) {
        // Returns null unchanged; status becomes AUCTION_STATE_LIU_PAI only when isEnd is true and
        // isDeal is false.
        if (info != null && info.isEnd() && !info.isDeal()) {
            info.setStatus(AuctionState.AUCTION_STATE_LIU_PAI);
        }
        return info;
    }

}
