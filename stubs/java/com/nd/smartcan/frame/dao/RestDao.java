// Replacement for the maker's RestDao: fills each ${key} of the URL from the params map (as given:
// callers encode their values), sends the
// body as JSON through ClientResource and reads the answer with Jackson. An error answer
// {"code": ..., "message": ...} becomes a DaoException with that ExtraErrorInfo and the HTTP status.
package com.nd.smartcan.frame.dao;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.android.smartcan.network.NetworkRequest;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.IOException;
import java.util.Map;

public abstract class RestDao<T> {

    protected abstract String getResourceUri();

    protected <R> R get(String url, Map<String, Object> params, Class<R> clazz) throws DaoException {
        return request(NetworkRequest.GET, url, null, params, clazz);
    }

    protected <R> R post(String url, Object body, Map<String, Object> params, Class<R> clazz) throws DaoException {
        return request(NetworkRequest.POST, url, body, params, clazz);
    }

    protected <R> R delete(String url, Map<String, Object> params, Class<R> clazz) throws DaoException {
        return request(NetworkRequest.DELETE, url, null, params, clazz);
    }

    private <R> R request(int method, String url, Object body, Map<String, Object> params, Class<R> clazz)
            throws DaoException {
        try {
            if (params != null) {
                for (Map.Entry<String, Object> param : params.entrySet()) {
                    url = url.replace("${" + param.getKey() + "}", String.valueOf(param.getValue()));
                }
            }
            String json = body == null ? null : Json2Std.getObectMapper().writeValueAsString(body);
            String answer = new ClientResource(url).send(method, json);
            if (clazz == null || clazz == Void.class) {
                return null;
            }
            if (clazz == String.class) {
                return clazz.cast(answer);
            }
            return answer.isEmpty() ? null : Json2Std.getObectMapper().readValue(answer, clazz);
        } catch (ResourceException e) {
            DaoException daoException = new DaoException(e.getStatus(), e.getMessage());
            daoException.initCause(e);
            daoException.setExtraErrorInfo(errorInfo(e.getBody()));
            throw daoException;
        } catch (IOException e) {
            DaoException daoException = new DaoException(0, e.getMessage());
            daoException.initCause(e);
            throw daoException;
        }
    }

    private static ExtraErrorInfo errorInfo(String body) {
        try {
            JsonNode node = body == null ? null : Json2Std.getObectMapper().readTree(body);
            if (node == null || !node.hasNonNull("code")) {
                return null;
            }
            return new ExtraErrorInfo(node.get("code").asText(), node.path("message").asText(null),
                    node.path("host_id").asText(null), node.path("request_id").asText(null),
                    node.path("server_time").asText(null), node.path("detail").asText(null));
        } catch (IOException e) {
            return null;
        }
    }
}
