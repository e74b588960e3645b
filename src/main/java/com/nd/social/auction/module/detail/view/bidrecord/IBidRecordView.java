/*
 * Callback through which loaded bid records reach the record section.
 */
package com.nd.social.auction.module.detail.view.bidrecord;

import com.nd.social.auction.model.entity.BidRecord;

import java.util.List;

public interface IBidRecordView {
    void onGetRecords(List<BidRecord> list);
}
