/*
 * Base for DAOs that send data to the collect endpoint under the configured server host. It
 * supplies a client config with 45 for each timeout and gzip on, and signs every request with
 * three headers.
 */
package com.quaviro.maf.dao.collect;

import com.torsavio.smartbaseutils.net.MarsBaseOKDao;
import com.torsavio.smartbaseutils.net.bean.MarsNetEntity;
import com.torsavio.smartbaseutils.net.okhttp.config.ClientConfig;
import com.quaviro.maf.sdp.QcMafComConfig;
import com.quaviro.maf.sdp.QcMafEnvironment;
import com.quaviro.maf.utils.SHA1;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public abstract class BaseCollectDao<RESP extends MarsNetEntity, REQ> extends MarsBaseOKDao<RESP, REQ> {

    protected static final int RANGE = 30;

    @Override
    protected String getResourceUri() {
        return QcMafEnvironment.getQcMafServerHost() + "/api/collect";
    }

    @Override
    public ClientConfig getClientConfig() {
        return new ClientConfig() {
            @Override
            public int connectTimeout() {
                return 45;
            }

            @Override
            public int writeTimeout() {
                return 45;
            }

            @Override
            public int readTimeout() {
                return 45;
            }

            @Override
            public boolean gzip() {
                return true;
            }

        };
    }

    @Override
    public List<Header> constructHeadList() {
        List<Header> headers = new ArrayList<>();
        // The key and secret come from QcMafComConfig, which reloads component config while either
        // is empty.
        final String xqcappid = QcMafComConfig.instance.getsAppKey();
        // The current millisecond time acts as the nonce, so each request gets a new signature.
        final String xqcnonce = String.valueOf(System.currentTimeMillis());
        // Signature is SHA1 of appid, nonce and secret joined in that order, e.g. appid "A", nonce
        // "1000", secret "S" hashes "A1000S".
        final String xqcsignature = SHA1.encode(xqcappid + xqcnonce + QcMafComConfig.instance.getsAppSecret());
        headers.add(new BasicHeader("X-QC-SDP-APPID", xqcappid));
        headers.add(new BasicHeader("X-QC-NONCE", xqcnonce));
        headers.add(new BasicHeader("X-QC-SIGNATURE", xqcsignature));
        return headers;
    }

}
