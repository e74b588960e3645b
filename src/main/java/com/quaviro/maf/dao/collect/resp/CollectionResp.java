package com.quaviro.maf.dao.collect.resp;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.torsavio.smartbaseutils.net.bean.MarsNetEntity;

/**
 * The collect server's reply; the client reads nothing from it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionResp<T> extends MarsNetEntity {
    public CollectionResp() {
    }
}
